/*
 * Loads notification categories through NotiCategoryListViewModel and shows them with
 * MyItemRecyclerViewAdapter. onCreateView observes notiCategoryList before it requests data, and
 * it shows a progress bar only when online. Each emission hides the bar, then either sets a new
 * layout manager and adapter for a non-empty list or shows a "No data found" toast. When offline,
 * a toast is shown and nothing is requested.
 */
package com.notification.Activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.notification.ViewModel.NotiCategoryListViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 */
public class CategoryListFragment extends ParentFragment<NotiCategoryListViewModel> {

    /**
     * Key under which newInstance stores the column count in the arguments.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private ProgressBar dialog;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CategoryListFragment() {
    }

    @SuppressWarnings("unused")
    public static CategoryListFragment newInstance(int columnCount) {
        CategoryListFragment fragment = new CategoryListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category_list_list, container, false);
        // Fills the viewModel field declared by ParentFragment, scoped to this fragment.
        viewModel = new ViewModelProvider(this).get(NotiCategoryListViewModel.class);
        dialog  = view.findViewById(com.payu.ui.R.id.progress_circular);
        // Set the adapter
        final RecyclerView recyclerView = view.findViewById(R.id.list);
        viewModel.notiCategoryList.observe(getViewLifecycleOwner(), notiCategoryBeans -> {
            // The bar is hidden on every emission, including null or empty ones.
            dialog.setVisibility(View.GONE);
            if (notiCategoryBeans != null && notiCategoryBeans.size() > 0) {
                // The beans are copied into a new ArrayList before they are handed to the adapter.
                ArrayList notiCategoryBeanArrayList = new ArrayList<>(notiCategoryBeans);
                // Each non-empty emission replaces both the layout manager and the adapter, so the
                // list is rebuilt rather than updated in place.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(new MyItemRecyclerViewAdapter(getActivity(), ( notiCategoryBeanArrayList)));
            } else {
                Toast.makeText(getActivity(), "No data found !", Toast.LENGTH_SHORT).show();
            }
        });
        if (Connection.getInstance(getActivity()).isOnline()) {
            dialog.setVisibility(View.VISIBLE);
            viewModel.getAllNotification();
        } else {
            Toast.makeText(getActivity(), "No internet connection ! try again", Toast.LENGTH_SHORT).show();
        }

        return view;
    }
}
