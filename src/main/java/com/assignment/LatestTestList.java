/*
 * Shows one list of tests, either startable tests or results, chosen by the isResult argument.
 * onCreateView copies the argument rows and flag into a LatestTestViewModel, picks
 * LatestTestListAdapter or AssignmentResultAdapter, and observes filterListLiveData, which feeds
 * each new list to setListData. Tapping a test stores its details in default shared preferences
 * and starts TestInstruction_Activity through the parent fragment. filterData either restores the
 * full list or hands the query to the view model.
 */
package com.assignment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.assignment.viewmodel.LatestTestViewModel;
import com.tech.dips.R;
import com.velvoto.Activity.TestInstruction_Activity;
import com.velvoto.Bean.TestAdapterDataModel;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class LatestTestList extends ParentFragment<LatestTestViewModel> {
    public static boolean isRunning = false;
    public static String TestId = null;
    public static HashMap<String, Boolean> testStatus = new HashMap<>();
    private RecyclerView.Adapter adapter;
    private boolean isResult = false;
    private TextView txt_noTest;

    public void testListRefresh() {
    }

    /**
     * Builds and returns a new fragment, not this one. The arguments it stores are what
     * onCreateView reads back.
     */
    public LatestTestList getInstance(ArrayList<TestPackageProductWiseBean> arrayList, boolean isResult) {
        LatestTestList latestTestList = new LatestTestList();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("testdata", arrayList);
        bundle.putBoolean("isResult", isResult);
        latestTestList.setArguments(bundle);
        return latestTestList;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.latest_test_list, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.lvTestList);
        this.txt_noTest = (TextView) inflate.findViewById(R.id.txt_notest);
        // These statics are shared by every instance, so each view creation clears any running
        // test id left by an earlier instance.
        TestId = null;
        isRunning = false;
        this.viewModel = new ViewModelProvider(this).get(LatestTestViewModel.class);
        // Without arguments, isResult stays false and arrayList keeps whatever the view model
        // holds. That list must be non-null, because size() is called on it next.
        if (getArguments() != null) {
            this.viewModel.arrayList = getArguments().getParcelableArrayList("testdata");
            this.isResult = getArguments().getBoolean("isResult");
        }
        // If the initial list is empty, the empty-state text is shown. The adapter is created either way.
        if (this.viewModel.arrayList.size() > 0) {
            this.txt_noTest.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
            this.txt_noTest.setVisibility(View.VISIBLE);
        }
            if (this.isResult) {
                // The text is set here, so it appears whenever the list is empty.
                this.txt_noTest.setText("No Result Generated Yet!");
                this.adapter = new AssignmentResultAdapter(this.viewModel.arrayList, getActivity());
            } else {
                // The first callback shows or hides this fragment's progress dialog at the
                // adapter's request. The second opens the instructions for the chosen test.
                this.adapter = new LatestTestListAdapter(this.viewModel.arrayList, getActivity(), true, (show) -> {
                    if (show) {
                        LatestTestList.this.showProgressDialog(true);
                    } else {
                        LatestTestList.this.hideProgressDialog();
                    }
                }, (model) -> {
                    openTestInstruction(model);
                });
            }
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(this.adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Observing with the view lifecycle owner stops updates once the view is destroyed.
        // setListData therefore runs only while txt_noTest and the adapter belong to a live view.
        this.viewModel.filterListLiveData.observe(getViewLifecycleOwner(), arrayList -> setListData(arrayList));
        return inflate;
    }

    private void openTestInstruction(TestAdapterDataModel testAdapterDataModel) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(getActivity()).edit();
        edit.putString("TotalDuration", testAdapterDataModel.TestDurationMinutes);
        edit.putString("testId", testAdapterDataModel.TestID);
        edit.putString("testName", testAdapterDataModel.TestName);
        edit.putBoolean("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
        // apply writes the preferences asynchronously. The same values also travel as intent
        // extras, together with question count and maximum marks, which are not stored.
        edit.apply();
        Intent intent = new Intent(getActivity(), TestInstruction_Activity.class);
        intent.putExtra("testId", testAdapterDataModel.TestID);
        intent.putExtra("is_paper_subjective", testAdapterDataModel.isPaperSubjective);
        intent.putExtra("TotalDuration", testAdapterDataModel.TestDurationMinutes);
        intent.putExtra("testName", testAdapterDataModel.TestName);
        intent.putExtra("testques", testAdapterDataModel.totalques);
        intent.putExtra("maxmarks", testAdapterDataModel.maxmarks);
        // The result for TEST_SUBMITTED goes to the parent fragment, so this fragment must be
        // hosted as a child; getParentFragment returns null otherwise.
        getParentFragment().startActivityForResult(intent, CommonUtils.TEST_SUBMITTED);
    }

    private void setListData(ArrayList<TestPackageProductWiseBean> arrayList) {
        // The cast must match the adapter built in onCreateView; both key on the same isResult
        // flag.
        if (this.isResult) {
            ((AssignmentResultAdapter) this.adapter).setList(arrayList);
        } else {
            ((LatestTestListAdapter) this.adapter).setList(arrayList);
        }
        if (arrayList.size() > 0) {
            this.txt_noTest.setVisibility(View.GONE);
            // The RecyclerView is looked up again from the current view, which is null when no
            // view exists.
            if (getView() != null) {
                getView().findViewById(R.id.lvTestList).setVisibility(View.VISIBLE);
            }
        } else {
            this.txt_noTest.setVisibility(View.VISIBLE);
        }
    }

    public void filterData(String str, boolean showAll) {
        // showAll skips the view model and reapplies the full list directly. Otherwise the screen
        // changes only when filterListLiveData emits.
        if (showAll) {
            setListData(this.viewModel.arrayList);
        } else {
            this.viewModel.filterData(str);
        }
    }
}
