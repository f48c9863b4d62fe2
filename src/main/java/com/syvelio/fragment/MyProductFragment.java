/*
 * Lists the products of one package and opens a product's content screen when a product is tapped.
 * onCreateView stores the "package" argument, with "" as the default, in the view model.
 * setListData is attached to both the full-list and filter-result streams, so whichever emits last
 * decides what is shown. A fetch happens only when no list is cached. filterData either restores
 * the cached full list or hands the query to the view model.
 */
package com.syvelio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.activity.BaseActivity;
import com.base.activity.BaseBottomNavigationActivity;
import com.syvelio.adapter.MyProductListAdapter;
import com.syvelio.model.ProductDetail;
import com.syvelio.viewmodel.MyProductViewModel;
import com.zenvinex.util.MyPackageConstants;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

public class MyProductFragment extends ParentFragment<MyProductViewModel> {


    RecyclerView testListRecyclerView;
    TextView txt_noTest;

    public static Fragment getInstance(Bundle bundle) {
        MyProductFragment fragment = new MyProductFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mypackagefragment, container, false);
        testListRecyclerView = view.findViewById(R.id.lvTestList);
        txt_noTest = view.findViewById(R.id.txt_notest);
        viewModel = ViewModelProviders.of(this).get(MyProductViewModel.class);
        testListRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        testListRecyclerView.setLayoutManager(layoutManager);
        // Both observers share setListData; a later full-list emission replaces a filtered view,
        // and a later filter result replaces the full list.
        viewModel.filterListLiveData.observe(getViewLifecycleOwner(), this::setListData);
        viewModel.getProListMutableLiveData().observe(getViewLifecycleOwner(), this::setListData);

        Bundle bundle = getArguments();
        // getArguments() is not null-checked, so this fragment must be created through getInstance
        // with a bundle.
        viewModel.packageID=bundle.getString("package","");

        // Skips the request when the view model, which outlives the view, already holds items.
        if (viewModel.proListMutableLiveData.getValue() == null || viewModel.proListMutableLiveData.getValue().size() < 1) {
            viewModel.fetchProductData();
        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        String tabTitle = getArguments().getString("title");
        ((BaseActivity) requireActivity()).setTitle(tabTitle);
    }

    private void setListData(ArrayList<ProductDetail> products) {
        if (products != null && products.size() > 0) {
            txt_noTest.setVisibility(View.GONE);
            testListRecyclerView.setVisibility(View.VISIBLE);
            // The tapped product's bundle goes to the host activity, with MY_PRODUCT passed
            // alongside MY_PRODUCT_CONTENT; the index argument is not used.
            MyProductListAdapter adapter = new MyProductListAdapter(products, getActivity(), (bundle, i) -> {
                ((BaseBottomNavigationActivity) requireActivity()).getFragment(MyPackageConstants.MY_PRODUCT_CONTENT, MyPackageConstants.MY_PRODUCT, bundle);
            });
            testListRecyclerView.setAdapter(adapter);
        } else {
            testListRecyclerView.setVisibility(View.GONE);
            // The empty-state text is set only here, so the layout's default text shows until the
            // first empty or null list arrives.
            txt_noTest.setText("No Products Assigned Yet!");
            txt_noTest.setVisibility(View.VISIBLE);
        }
    }

    public void filterData(String data, boolean shouldClear) {

        if (shouldClear) {
            setListData(viewModel.proListMutableLiveData.getValue());
        } else {
            viewModel.filterData(data);
        }
    }
}
