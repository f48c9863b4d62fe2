/*
 * Lists test results supplied by ResultListViewModel through a single LiveData of typed updates.
 * The observer sends the list updates to the adapter and the loader updates to the progress
 * dialog. Pull-to-refresh asks the view model to reload, but only when online. onResume reloads
 * only when the shared static flag was set elsewhere, then clears it. filterData works on the list
 * from the last local update.
 */
package com.obsanix.Activity;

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

import com.zenvinex.view.activity.BottomNavigationActivity;
import com.obsanix.Adapter.ResultAdapter;
import com.obsanix.Bean.Result_db_bean;
import com.obsanix.ViewModel.ResultListViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;
import java.util.List;

public class Results extends ParentFragment implements View.OnClickListener
        , SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static and shared by every instance. Other code sets it to ask for a reload; onResume uses
     * it and resets it.
     */
    public static boolean isFetchTestResult = false;
    public static final String TAG = Results.class.getSimpleName();
    private ResultAdapter adapter;
    private TextView noResultTextView;

    private ResultListViewModel resultListViewModel;

    private SwipeRefreshLayout swipeRefreshLayout;
    private List<Result_db_bean> resultsList;

    public static Results newInstance() {
        return new Results();
    }

    public static Results newInstance(Bundle bundle) {
        Results results = newInstance();
        results.setArguments(bundle);
        return results;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.results, container, false);

        // Starts empty so filterData has a list before the first local update arrives.
        resultsList = new ArrayList<>();
        String actionId = null;
        if (getArguments() != null) {
            actionId = getArguments().getString("actionid");
        }

        RecyclerView resultsRecyclerView = view.findViewById(R.id.lvResultList);

        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        noResultTextView = view.findViewById(R.id.txt_notest);
        noResultTextView.setVisibility(View.GONE);

        // Starts with an empty list; setAdapter fills it as updates come in.
        adapter = new ResultAdapter(new ArrayList<>()
                , getActivity(), actionId);
        resultsRecyclerView.setHasFixedSize(true);
        resultsRecyclerView.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        resultsRecyclerView.setLayoutManager(linearLayoutManager);

        swipeRefreshLayout.setOnRefreshListener(this);
        // The refresh spinner cycles through these four colors, three of which are transparent.
        swipeRefreshLayout.setColorSchemeResources(R.color.holo_blue_light, android.R.color.transparent,
                android.R.color.transparent, android.R.color.transparent);


        // Scoped to this fragment, so the same view model and its data are reused after a
        // configuration change.
        resultListViewModel = ViewModelProviders.of(this).get(ResultListViewModel.class);
        // Types: 1 local data, 2 new data, 20 show loader, 21 hide loader
        Observer<ResultListViewModel.ResultViewData> resultsObserver = resultViewData -> {

            if (resultViewData != null) {
                // Only local data (type 1) updates resultsList, so filtering always runs on the
                // cached list, never on a fresh or filtered one. The ternary is always true inside
                // this branch.
                if (resultViewData.type == 1) {
                    resultsList = resultViewData.result_db_beans;
                    setAdapter(resultViewData.result_db_beans
                            , resultViewData.type == 1 ? true : false);
                } else if (resultViewData.type == 2) {
                    setAdapter(resultViewData.result_db_beans, false);
                }
                // Checked separately from the list types, so a single update is handled by the
                // list branch or the loader branch according to its type.
                if (resultViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (resultViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    hideProgressDialog();
                }
            }
        };
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and is
        // not added twice when the view is recreated.
        resultListViewModel.getLocalResultList().observe(getViewLifecycleOwner(), resultsObserver);
        return view;
    }

    public void filterData(String filterString) {
        // The cast expects the list stored from the view model to be an ArrayList.
        resultListViewModel.filterData(filterString, (ArrayList<Result_db_bean>) resultsList);
    }

    /**
     * isOffline is true only for local data. The offline toast shows only when the device is
     * offline and the data came from the cache. For 3 cached results it says "Showing Offline
     * Data", and for 0 it says only "No Internet Connection."
     */
    private void setAdapter(List<Result_db_bean> result_db_beans, boolean isOffline) {
        if (adapter != null) {
            adapter.setList(result_db_beans);
        }
        if (result_db_beans != null) {
            noResultTextView.setVisibility(result_db_beans.size() > 0 ? View.GONE : View.VISIBLE);
            Connection connection = Connection.getInstance(getActivity());
            if (!connection.isOnline() && isOffline) {
                Toast.makeText(getActivity(), (result_db_beans.size() > 0)
                        ? "No Internet Connection. Showing Offline Data!" :
                        "No Internet Connection.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFetchTestResult) {
            resultListViewModel.getResultList(true);
        }
        // Cleared even when no reload ran, so setting the flag once causes at most one reload.
        isFetchTestResult = false;
    }

    /**
     * Opens BottomNavigationActivity on top of the current screen.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), BottomNavigationActivity.class);
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
        Connection connection = Connection.getInstance(getActivity());
        if (connection.isOnline()) {
            if (resultListViewModel != null) {
                resultListViewModel.onRefresh();
            }
        } else {
            Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
        // The swipe spinner stops at once in both branches; loading progress comes from the view
        // model's loader updates instead.
        swipeRefreshLayout.setRefreshing(false);
    }
}
