/*
 * Shows the user's packages as an expandable list fed by its own MyPackageViewModel, with an
 * empty-state text when there is nothing to show. Lists from the package-ids LiveData and from the
 * filter LiveData both go through setListData. Tapping an item asks the host activity to open the
 * product content screen with the adapter's arguments. The parent pager calls refreshList and
 * filterData on it.
 */
package com.syvelio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.activity.BaseBottomNavigationActivity;
import com.syvelio.adapter.MyPackageExpandableListAdapter;
import com.syvelio.model.MyPackageModel;
import com.syvelio.viewmodel.MyPackageViewModel;
import com.zenvinex.util.MyPackageConstants;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class MyPackageChildFragment extends ParentFragment<MyPackageViewModel> {
    private ExpandableListView packageListView;
    private TextView txt_noTest;
    private boolean isFree;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View newView = inflater.inflate(R.layout.mypackagefragment_expendable, container, false);
        packageListView = newView.findViewById(R.id.lvTestList);
        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);
        viewModel.getPackageIdsLiveData().observe(getViewLifecycleOwner(), list -> {
            hideProgressDialog();
            setListData(list);
        });
        // Only shows the loader; it is hidden by the first list observer when a list arrives.
        viewModel.shouldShowLoader.observe(getViewLifecycleOwner(), show -> {
            if (show != null && show) {
                showProgressDialog();
            }
        });
        txt_noTest = newView.findViewById(R.id.txt_notest);
        viewModel = ViewModelProviders.of(this).get(MyPackageViewModel.class);
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), this::setListData);
        viewModel.getPackageIdsLiveData().observe(getViewLifecycleOwner(), this::setListData);

        // Both fetches run on creation; refreshList later repeats only fetchPackageFreeOrPaid.
        viewModel.fetchPackageFreeOrPaid();
        viewModel.fetchPackageData();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        return newView;
    }


    public void refreshList() {
        viewModel.fetchPackageFreeOrPaid();
    }

    /**
     * A null or empty list hides the list and shows the text, and a new adapter is built on every
     * call. The click cast means the host activity must be a BaseBottomNavigationActivity, or a
     * tap throws ClassCastException.
     */
    private void setListData(ArrayList<MyPackageModel> list) {
        if (list != null && list.size() > 0) {
            txt_noTest.setVisibility(View.GONE);
            packageListView.setVisibility(View.VISIBLE);
            MyPackageExpandableListAdapter packageAdapter = new MyPackageExpandableListAdapter(list,
                    getActivity(), (args, position) -> {
                ((BaseBottomNavigationActivity) requireActivity())
                        .getFragment(MyPackageConstants.MY_PRODUCT_CONTENT,
                                MyPackageConstants.MY_COURSES, args);
            });
            packageListView.setAdapter(packageAdapter);
        } else {
            packageListView.setVisibility(View.GONE);
            txt_noTest.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With clear set, the current package-ids value is shown again; otherwise the view model
     * filters by the text, and only what it posts to a LiveData observed above reaches the screen.
     */
    public void filterData(String filter, boolean clear) {
        if (clear) {
            setListData(viewModel.packageIdsLiveData.getValue());
        } else {
            viewModel.filterData(filter);
        }
    }

}
