/*
 * Shows a paged list of the threads the signed-in student posted, with filtering, sorting,
 * deleting and forwarding. Requests go through an activity-scoped ThreadListViewModel. Its
 * mythreadListViewModel LiveData delivers either a page of type MY_THREADS, shown via
 * setAdapterData, or a type 6 result after a delete, which triggers a reload. The endless scroll
 * listener asks loadNextDataFromApi for further pages, and onCategorySelected stores filter
 * choices in fields that the other requests read. pageNo and isFromFilter are shared by these
 * paths and decide which adapter update method runs and whether the no-data text is refreshed.
 */
package com.ixnetro.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.EqualSpacingItemDecoration;
import com.ixnetro.adapter.ThreadListNewAdapter;
import com.ixnetro.datamodel.Thread_list_Bean;
import com.ixnetro.view.widget.BottomSheetDialog;
import com.ixnetro.viewmodel.ThreadListViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.EndlessRecyclerViewScrollListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class MyThreadsFragment extends ParentFragment implements BottomSheetDialog.OnCategorySelected {

    /**
     * Type code sent with each request and matched against deliveries; it is also given to the
     * adapter and to the filter sheet.
     */
    public static int MY_THREADS = 3;
    /**
     * MAXCOUNT is the page size, pageNo the page being loaded, and groupId the group filter, which
     * is 0 until a filter is picked.
     */
    public int MAXCOUNT = 20, pageNo = 0,groupId=0;
    private ThreadListViewModel threadListViewModel;
    private String studentID;
    private ProgressBar progress_bar;
    private ArrayList<Thread_list_Bean> threadList_been;
    private ThreadListNewAdapter threadListAdapter;
    private TextView no_data_text;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView tread_type;
    /**
     * True for a first page or a filter reload, false for later scroll pages; setAdapterData uses
     * it to pick the adapter method.
     */
    private boolean isFromFilter;
    private BottomSheetDialog.OnCategorySelected callback;
    /**
     * -1 means no reply filter or tag; categoryId and subcategoryId are empty strings when no
     * category is chosen.
     */
    private int isReplyFilter = -1, tagId = -1;
    private String categoryId = "", subcategoryId = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.thread_list, container, false);
        studentID = SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId();
        callback = this;
        pageNo = 0;
        progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);
        RecyclerView threadListRV = (RecyclerView) view.findViewById(R.id.thread_list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeToRefresh);
        tread_type = (TextView) view.findViewById(R.id.tread_type);
        no_data_text = (TextView) view.findViewById(R.id.no_data_text);
        tread_type.setText("Doubts you posted");

        // The forum filter selections stored in the session are cleared to -1 whenever this view
        // is created, matching the unfiltered fields here.
        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(-1);
        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
        SessionManager.getInstance(getActivity()).setSelectedFilterTypeForum(-1);
        SessionManager.getInstance(getActivity()).setTaggedId(-1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        threadListRV.setLayoutManager(layoutManager);
        int spacingInPixels = 20;
        // Adds 20 pixels of equal spacing between items; a divider decoration is added later as
        // well.
        threadListRV.addItemDecoration(new EqualSpacingItemDecoration(spacingInPixels));

        threadList_been = new ArrayList<>();


        mSwipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        mSwipeRefreshLayout.setOnRefreshListener(
                () -> {
                    // Offline, the refresh indicator is stopped and no request is sent.
                    if (Connection.getInstance(getActivity()).isOnline()) {
                        progress_bar.setVisibility(View.VISIBLE);
                        fetchListData();
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }
        );

        tread_type.setOnTouchListener((view1, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Only a release within the text view's right padding area (its right-side icon)
                // opens the filter sheet. Returning true consumes every touch on this view.
                if (motionEvent.getX() >= tread_type.getWidth() - tread_type.getTotalPaddingRight()) {
                    // pageNo goes back to 0 before the sheet opens, because onCategorySelected
                    // sends its request with the current pageNo.
                    pageNo = 0;
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(callback,MY_THREADS);
                    bottomSheetDialog.show(getChildFragmentManager(), "BottomSheetDialog");
                }
            }
            return true;
        });


        threadListRV.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // page comes from the scroll listener; loadNextDataFromApi sends it only if the
                // last delivered list was full.
                pageNo = page;
                loadNextDataFromApi();
            }
        });

        threadListAdapter = new ThreadListNewAdapter(0, getActivity(), threadList_been, studentID, MY_THREADS, new ThreadListNewAdapter.ProgressDialogListener() {
            @Override
            public void showProgress(boolean show) {
                if(show) {
                    showProgressDialog();
                }else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onOptionClicked(int threadId, View v) {
                PopupMenu popup = new PopupMenu(getContext(), v);
                // The popup has a single Delete entry; the view model's later type 6 answer
                // reloads the list.
                popup.getMenu().add("Delete");
                popup.setOnMenuItemClickListener(item -> {
                    if(Connection.getInstance(getContext()).isOnline()) {
                        threadListViewModel.doDeleteThread(threadId, getContext());
                    }else {
                        Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                });
                popup.show();
            }
        },bundle -> {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            bundle.putInt("dialogheight",displayMetrics.heightPixels);
            bundle.putInt("dialogwidth",displayMetrics.widthPixels);
            ForwardDialogFragment forwardDialogFragment = new ForwardDialogFragment();
            forwardDialogFragment.setArguments(bundle);
            forwardDialogFragment.show(getChildFragmentManager(),
                    ForwardDialogFragment.TAG);
        });
        threadListRV.setAdapter(threadListAdapter);

        threadListRV.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        // Scoped to the activity, so this view model and its LiveData are shared with any other
        // fragment of the same activity that requests it this way.
        threadListViewModel = ViewModelProviders.of(requireActivity()).get(ThreadListViewModel.class);
        threadListViewModel.mythreadListViewModel.observe(getViewLifecycleOwner(), modelData -> {
            // Exceptions while handling a delivery are printed and swallowed, so observation
            // continues for later deliveries.
            try {
                if (modelData != null) {
                    if (modelData.type == MY_THREADS) {
                        Log.e("enter", "MY_THREADS");
                        progress_bar.setVisibility(View.GONE);
                        setAdapterData(modelData.thread_list_beans);
                    }else if (modelData.type== 6) {
                        // type 6 follows a thread deletion: reload the list
                        Log.e("enter", "Delete");
                        progress_bar.setVisibility(View.GONE);
                        fetchListData();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });



        // The first request uses empty category strings and -1 for the reply filter, together with
        // the current tagId and groupId; onStart then also calls fetchListData.
        if (Connection.getInstance(getActivity()).isOnline()) {
            progress_bar.setVisibility(View.VISIBLE);
            categoryId = "";
            subcategoryId = "";
            threadListViewModel.getMyThreads(studentID, MAXCOUNT, pageNo, true, MY_THREADS, "", "", -1, -1,tagId,groupId);
        }

        return view;
    }

    protected void fetchListData() {
        progress_bar.setVisibility(View.VISIBLE);
        // This always restarts at page 0 and passes the stored category, subcategory and reply
        // filter along with tagId and groupId. onStart calls it too.
        isFromFilter = true;
        pageNo = 0;
        threadListViewModel.getMyThreads(studentID, MAXCOUNT, pageNo, true, MY_THREADS, categoryId, subcategoryId, -1, isReplyFilter, tagId,groupId);
    }


    public void loadNextDataFromApi() {
        // threadList_been holds only the last delivered list, so a full page of 20 allows the next
        // request, and a shorter one, e.g. 12 items, stops paging.
        if (threadList_been.size() >= MAXCOUNT) {
            isFromFilter = false;
            // Like fetchListData, this passes the stored category, subcategory and reply filter,
            // so later pages follow the active filter.
            threadListViewModel.getMyThreads(studentID, MAXCOUNT, pageNo, true, MY_THREADS, categoryId, subcategoryId, -1, isReplyFilter,tagId,groupId);
        }
    }


    /**
     * Sorts the current list in place and passes it back to the adapter; does nothing before the
     * adapter exists.
     */
    public void setData(final String sort) {
        if (threadListAdapter != null) {
            Collections.sort(threadList_been, new sortData(sort));
            threadListAdapter.notifyDataSet(threadList_been);
        }
    }

    /**
     * Orders threads newest first for Activity, by most likes for Like, and by most posts for any
     * other value.
     */
    private static class sortData implements Comparator<Thread_list_Bean> {

        String sortValue;

        private sortData(String sortValue) {
            this.sortValue = sortValue;
        }

        public int compare(Thread_list_Bean list1, Thread_list_Bean list2) {
            if (sortValue.equalsIgnoreCase("Activity")) {
                // Taking list2's date first reverses the order, so a thread created at 10:00 sorts
                // before one created at 09:00.
                String list1CreatedDate = list2.CreatedDate;
                String list2CreatedDate = list1.CreatedDate;
                // CreatedDate must carry milliseconds in this pattern; a parse failure makes the
                // pair compare as equal.
                DateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                Date list1Date = null, list2Date = null;
                try {
                    list1Date = f.parse(list1CreatedDate);
                    list2Date = f.parse(list2CreatedDate);
                    long list1Millis = (list1Date != null) ? list1Date.getTime() : 0;
                    long list2Millis = (list2Date != null) ? list2Date.getTime() : 0;
                    return Long.compare(list1Millis, list2Millis);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            } else if (sortValue.equalsIgnoreCase("Like")) {
                // For example, 12 likes against 5 gives 5 minus 12, which is -7, so the more-liked
                // thread comes first.
                return list2.CountLike - list1.CountLike;
            } else {
                return list2.TotalPost - list1.TotalPost;
            }
        }
    }

    public void setAdapterData(final ArrayList<Thread_list_Bean> thread_list_beans) {
        // Each delivery replaces the list instead of being appended to it.
        threadList_been = new ArrayList<>();
        threadList_been.addAll(thread_list_beans);
        // Only a first page updates the no-data text, so an empty later page leaves it unchanged.
        if (pageNo < 1) {
            no_data_text.setVisibility(threadList_been.size() == 0 ? View.VISIBLE : View.GONE);
        }


        // Offline, the toast either asks for a retry when nothing was delivered or says cached
        // data is shown.
        if (!Connection.getInstance(requireActivity()).isOnline()) {
            Toast.makeText(getActivity(), (threadList_been.size() == 0) ? "No Internet Connection ! try again " : "No Internet Connection ! Showing last synced data", Toast.LENGTH_SHORT).show();
        }
        if (threadListAdapter != null) {
            // A first page is always treated as a filter reload, whatever isFromFilter held
            // before.
            if (pageNo < 1) isFromFilter = true;
            if (isFromFilter) threadListAdapter.notifyDataSetFromFilter(threadList_been);
            else threadListAdapter.notifyDataSet(threadList_been);
        }
    }


    @Override
    public void onCategorySelected(int catId, int subCatId, int selectedFilterType, int isGroup, int tagId) {
        // catId -1 clears both strings even if a subcategory was given; otherwise, e.g., 5 and 7
        // become "5" and "7".
        categoryId = catId == -1 ? "" : "" + catId;
        subcategoryId = catId == -1 ? "" : "" + subCatId;

        isFromFilter = true;
        this.tagId = tagId;
        // The sheet's isGroup value is kept as the group filter for all later requests.
        this.groupId=isGroup;
        isReplyFilter = selectedFilterType;
        // This request uses the current pageNo, which the touch handler set to 0 before opening
        // the sheet.
        threadListViewModel.getMyThreads(studentID, MAXCOUNT, pageNo, true, MY_THREADS, categoryId, subcategoryId, -1, selectedFilterType,tagId,groupId);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets paging to the first page.
        pageNo = 0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start reloads page 0 with the stored filters, so returning to this screen refreshes
        // the list.
        fetchListData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 with RESULT_OK is passed on, to every child fragment, such as
        // the dialogs shown through getChildFragmentManager.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            for (Fragment frag: getChildFragmentManager().getFragments()) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
