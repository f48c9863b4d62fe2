/*
 * Lists test packages in a RecyclerView and opens TestListByPackageID for a tapped row, passing
 * the package's name, id, description and test count. It observes the same TestPackageViewModel
 * LiveData as the expandable-list screen. Type 1 replaces the full list, leaving out packages
 * whose ExamGroupId is 6, and type 4 shows the filtered list that filterData produces.
 * shownPackageList follows whichever list was last passed to the adapter, so clicks resolve to the
 * bean that is on screen. A null or empty type 1 result leaves the previous list and view
 * unchanged.
 */
package com.velvoto.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quariDor.TestListByPackageID;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.velvoto.Adapter.ParentPacakgeListAdapter;
import com.velvoto.Bean.Testpackage_bean;
import com.velvoto.ViewModel.TestPackageViewModel;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class TestPackageParent extends ParentFragment {
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ParentPacakgeListAdapter packageListAdapter;
    private List<Testpackage_bean> testPackageBeansList;
    /**
     * The list the adapter currently displays, which may be the full list or a filter result.
     */
    private List<Testpackage_bean> shownPackageList;
    private TestPackageViewModel testPackageViewModel;
    private TextView noPackageTextView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.testpackage_parent, container, false);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.lvpackageList);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        testPackageBeansList = new ArrayList<>();
        // Starts as an alias of the empty full list until the first type 1 or type 4 result
        // reassigns it.
        shownPackageList = testPackageBeansList;
        noPackageTextView = view.findViewById(R.id.no_test_package_text_view);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);

        // When online, this reports internet as available to a TestCenter parent and refreshes
        // through the view model; when offline, it reports the opposite and shows a toast. The
        // spinner stops right away in either case.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            if (getActivity() == null) {
                return;
            }
            if (Connection.getInstance(getActivity()).isOnline()) {
                if (getParentFragment() instanceof TestCenter) {
                    ((TestCenter) getParentFragment()).setNoInternetStatus(true);
                }
                if(testPackageViewModel != null) {
                    testPackageViewModel.onRefresh();
                }
            } else {
                if (getParentFragment() instanceof TestCenter) {
                    ((TestCenter) getParentFragment()).setNoInternetStatus(false);
                }
                Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
            mSwipeRefreshLayout.setRefreshing(false);
        });
        // position indexes shownPackageList as it is read at click time. Types 1 and 4 set that
        // field to the same list they pass to the adapter, which keeps rows and beans aligned.
        packageListAdapter = new ParentPacakgeListAdapter(testPackageBeansList, getActivity(), position -> {
            Intent intent = new Intent(getActivity(), TestListByPackageID.class);
            intent.putExtra("PackageName", shownPackageList.get(position).PackageName);
            intent.putExtra("packageid", shownPackageList.get(position).TestPackageId);
            intent.putExtra("packagedesc", shownPackageList.get(position).Description);
            try {
                // TestList is a comma-separated list of ids, so "5,9,12" gives a totaltest of 3 and
                // an empty one 0. A null TestList throws here. totaltest is then left out and the
                // activity still starts.
                String[] testIds = shownPackageList.get(position).TestList.split(",");
                intent.putExtra("totaltest", shownPackageList.get(position).TestList.isEmpty() ? 0 : testIds.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The activity starts even when reading totaltest failed.
            startActivity(intent);
        });

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(packageListAdapter);

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(llm);

        // Obtained after the click lambda is built. This is fine because the lambda does not use
        // it, and the refresh listener checks it for null.
        testPackageViewModel = ViewModelProviders.of(this).get(TestPackageViewModel.class);
        // type: 1 package list, 4 adapter data, 20/21 progress dialog
        final Observer<TestPackageViewModel.TestPackageData> observer = testPackageData -> {
            if (testPackageData != null) {
                if (testPackageData.type == 1) {
                    // An empty or null result is ignored, so the last packages stay on screen and
                    // the empty-state text is not updated from type 1.
                    if (testPackageData.testPackageBeans != null && testPackageData.testPackageBeans.size() > 0) {
                        testPackageBeansList = new ArrayList<>();
                        for (int i = 0; i < testPackageData.testPackageBeans.size(); i++) {
                            if (testPackageData.testPackageBeans.get(i).ExamGroupId != 6) {
                                testPackageBeansList.add(testPackageData.testPackageBeans.get(i));
                            }
                        }
                        shownPackageList = testPackageBeansList;
                        setData(testPackageBeansList, true);
                    }
                } else if (testPackageData.type == 4) {
                    if (testPackageData.testPackageBeans != null) {
                        // A null filter result leaves shownPackageList unchanged, and setData then
                        // does nothing, so rows and beans stay aligned.
                        shownPackageList = testPackageData.testPackageBeans;
                    }
                    setData(testPackageData.testPackageBeans, false);
                }
                if (testPackageData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (testPackageData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };

        testPackageViewModel.getLocalTestPackageList().observe(getViewLifecycleOwner(), observer);

        return view;
    }

    public void filterData(String key) {
        // Always filters the full testPackageBeansList, never the last filtered list, so
        // successive keys do not narrow each other. Calling this before onCreateView fails,
        // because testPackageViewModel is still null.
        testPackageViewModel.filterData(key, (ArrayList<Testpackage_bean>) testPackageBeansList);
    }

    public void onRefresh() {
        if (testPackageViewModel != null && getActivity() != null) {
            testPackageViewModel.onRefresh();
        }
    }

    /**
     * A null list is ignored. Otherwise the adapter takes the list, and the empty-state text shows
     * only for zero items. An offline toast appears only for type 1 data, where showToast is true.
     */
    private void setData(List<Testpackage_bean> list, boolean showToast) {
        if (list != null) {
            if (packageListAdapter != null) {
                packageListAdapter.setList(list);
            }
            noPackageTextView.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            if (getActivity() != null && !Connection.getInstance(getActivity()).isOnline() && showToast) {
                Toast.makeText(getActivity(), list.size() == 0 ? "No Internet Connection!" : "No Internet Connection! Showing Last Synced Data.", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
