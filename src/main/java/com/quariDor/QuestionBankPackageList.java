/*
 * Shows the test packages whose ExamGroupId is 6 as a vertical list, and opens a package's test
 * list in the host BottomNavigationActivity when an item is clicked. onCreateView builds the
 * adapter, the view model and an observer. onViewCreated then attaches that observer to the view
 * model's local package LiveData, so the observer must already exist. Each data update is filtered
 * into testPackageBeansList, which setData pushes to the adapter and which filterData later hands
 * back to the view model as the list to search. The same observer also shows or hides the progress
 * dialog.
 */
package com.quariDor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvinex.view.activity.BottomNavigationActivity;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Activity.TestPackage;
import com.velvoto.Bean.Testpackage_bean;
import com.velvoto.ViewModel.TestPackageViewModel;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class QuestionBankPackageList extends ParentFragment {
    private TestPackageViewModel testPackageViewModel;
    private TestPackageListAdapterNew packageListAdapter;
    private Observer<TestPackageViewModel.TestPackageData> packageObserver;
    private ArrayList<Testpackage_bean> testPackageBeansList;
    private TextView noPackageTextView;
    /**
     * Static flag shared by all instances; QuestionBankSubmitDialog resets it to false when the
     * user picks change mode.
     */
    public static boolean isQuestionBankRefresh = false;
    /**
     * Only packages with this ExamGroupId pass the filter in the observer.
     */
    private final int eXamGroupId = 6;

    public QuestionBankPackageList() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_question_bank_package_list, container, false);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.lvpackageList);
        // Starts empty so the adapter has a list before the first LiveData update arrives.
        testPackageBeansList = new ArrayList<>();
        noPackageTextView = (TextView) view.findViewById(R.id.no_test_package_text_view);
        view.findViewById(R.id.tv_headername).setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A click passes the item's bundle to setFragment; the position is not used.
        packageListAdapter = new TestPackageListAdapterNew(testPackageBeansList, (position, bundle) -> setFragment(bundle));
        recyclerView.setAdapter(packageListAdapter);
        testPackageViewModel = ViewModelProviders.of(this).get(TestPackageViewModel.class);
        packageObserver = data -> {
            if (data != null) {
                // Types 1 and 4 rebuild the list the same way, and only type 1 may show the
                // offline toast. A fresh list is built rather than cleared, so the list object
                // handed out earlier is not changed.
                if (data.type == 1) {
                    testPackageBeansList = new ArrayList<>();
                    for (int i = 0; i < data.testPackageBeans.size(); i++) {
                        // Example: beans with groups 6, 3 and 6 leave two entries.
                        if(data.testPackageBeans.get(i).ExamGroupId == eXamGroupId)
                            testPackageBeansList.add(data.testPackageBeans.get(i));
                    }
                    setData(testPackageBeansList, true);
                } else if (data.type == 4) {
                    testPackageBeansList = new ArrayList<>();
                    for (int i = 0; i < data.testPackageBeans.size(); i++) {
                        if(data.testPackageBeans.get(i).ExamGroupId == eXamGroupId)
                            testPackageBeansList.add(data.testPackageBeans.get(i));
                    }
                    setData(testPackageBeansList, false);
                }

                // Progress messages are checked separately from the list types, on the same
                // update.
                if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }

        };
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tied to the view lifecycle, so updates stop when the view is destroyed, and the previous
        // observer is dropped before a recreated view adds its own.
        testPackageViewModel.getLocalTestPackageList().observe(getViewLifecycleOwner(), packageObserver);
    }

    private void setFragment(Bundle bundle) {
        // Passes TestPackage's class name and the clicked item's bundle to the host activity;
        // requireActivity throws if the fragment is detached, and the cast needs the host to be a
        // BottomNavigationActivity.
        String className = TestPackage.class.getName();
        ((BottomNavigationActivity) requireActivity()).getFragment(ObserverConstants.FragmentDataConstants.getTestListName, className, bundle);
    }

    public void filterData(String query) {
        // Hands the last filtered list to the view model as the list to search.
        testPackageViewModel.filterData(query, testPackageBeansList);
    }

    public void onRefresh() {
        // Does nothing before onCreateView has created the view model, or while the fragment is
        // detached.
        if (testPackageViewModel != null && getActivity() != null) {
            testPackageViewModel.onRefresh();
        }
    }

    private void setData(List<Testpackage_bean> dataList, boolean isToastShow) {
        if (dataList != null) {
            if (packageListAdapter != null)
                packageListAdapter.setList(dataList);
            // The empty-state text shows only when the list has no entries.
            noPackageTextView.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.GONE);
            if (getActivity() != null) {
                // The toast text depends on whether any cached packages exist: with none it
                // reports only the lost connection, otherwise it notes that last synced data is
                // shown.
                if (!Connection.getInstance(getActivity()).isOnline()&&isToastShow) {
                    Toast.makeText(getActivity(), dataList.size() == 0 ? "No Internet Connection!" : "No Internet Connection! Showing Last Synced Data.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
