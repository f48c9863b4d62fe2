/*
 * Hosts a paged list of previous questions for one tab. It asks the view model for page 0 on
 * creation, and asks for the next page when the list is scrolled to the bottom. Results come back
 * through a LiveData observer tied to the view lifecycle. List results (type 1) are appended to
 * prevQuesList, which is then handed to the adapter, while progress events show or hide a dialog.
 * isLoadingPage and isLastPage are shared by the scroll listener and the observer; they stop a
 * second page request while one is pending and end paging after an empty page.
 */
package com.zenbemex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tech.dips.R;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.ObserverConstants;

import java.util.ArrayList;

public class PreviousQuestionFragment extends ParentFragment {

    private static final String  TAB_ID = "tabId";
    private PreviousQuestionAdapterNew adapter;
    private PreviousQODViewModel previousQODViewModel;
    /**
     * Index of the last page requested; the observer also checks it to tell whether an incoming
     * page is the first and should replace the list.
     */
    private int pageNo = 0;
    /**
     * True from when the scroll listener sends a request until a list result or a dismiss-progress
     * event arrives.
     */
    private boolean isLoadingPage = false;
    /**
     * Set once a page comes back empty; paging then stops for the life of this view.
     */
    private boolean isLastPage = false;
    private ArrayList<PreviousList_db_bean> prevQuesList;

    public static PreviousQuestionFragment newInstance() {
        return new PreviousQuestionFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_previous_question, container, false);
        view.findViewById(R.id.content_toolbar).setVisibility(View.GONE);
        // Tab id from the fragment arguments, 0 if the key is absent.
        int tabId = getArguments().getInt(TAB_ID, 0);
        RecyclerView recyclerView = view.findViewById(R.id.lvprevious_QuestionList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        prevQuesList = new ArrayList<>();
        previousQODViewModel = ViewModelProviders.of(this).get(PreviousQODViewModel.class);
        final Observer<PreviousQODViewModel.PreviousQODViewData> viewDataObserver = data -> {
            if (null != data) {
                if (data.type == 1) {
                    isLoadingPage = false;
                    // An empty page is the only signal that no more pages exist.
                    if (data.questionList_db_beans.isEmpty()) {
                        isLastPage = true;
                    }
                    // Page 0 replaces the accumulated list, so a repeated first load does not
                    // duplicate rows.
                    if (pageNo == 0) {
                        prevQuesList = new ArrayList<>();
                    }
                    prevQuesList.addAll(data.questionList_db_beans);
                    // The same list object goes to the adapter each time, so it shows everything
                    // loaded so far; the empty-state text appears only when nothing has been
                    // loaded.
                    if (prevQuesList.size() > 0) {
                        setAdaptorData();
                    } else {
                        view.findViewById(R.id.txt_notest).setVisibility(View.VISIBLE);
                    }
                } else if (data.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true);
                } else if (data.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    // Clearing the flag here too lets a later bottom scroll send a new request
                    // even when no list result arrived.
                    isLoadingPage = false;
                    hideProgressDialog();
                }
            }
        };
        previousQODViewModel.getPreviousQODViewModel().observe(getViewLifecycleOwner(), viewDataObserver);
        previousQODViewModel.new getPreviousQuestionList(tabId,true,pageNo,true).execute();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // This runs on every scroll-state change at the bottom; pageNo advances only
                // when a request is sent and no page request is already pending.
                if (!recyclerView.canScrollVertically(1) && !isLoadingPage && !isLastPage) {
                    // With fewer than 15 rows loaded no further page is requested, so a short
                    // first page is never followed up.
                    if (prevQuesList.size() >= 15) {
                        isLoadingPage = true;
                        pageNo = pageNo + 1;
                        previousQODViewModel.new getPreviousQuestionList(tabId, true, pageNo, true).execute();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
        // Starts empty; rows appear when a list result calls setAdaptorData.
        adapter = new PreviousQuestionAdapterNew(new ArrayList<>(), getActivity(), tabId);
        recyclerView.setAdapter(adapter);
        return view;
    }


    /**
     * Does nothing while the adapter is still null.
     */
    public void setAdaptorData() {
        if (null != adapter) {
            adapter.setAdapter(prevQuesList);
        }
    }

}
