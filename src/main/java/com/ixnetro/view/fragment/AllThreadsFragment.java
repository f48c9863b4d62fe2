/*
 * Shows a paged, filterable list of forum threads in a RecyclerView backed by the activity-scoped
 * ThreadListViewModel. onCreateView wires the list, adapter callbacks, swipe refresh and the
 * filter bottom sheet, then observes allthreadListViewModel and requests the first page when
 * online. Requests go through getAllThreads with the current category, subcategory, reply-filter
 * and tag fields. fetchListData restarts at page 0, the endless-scroll listener asks for the page
 * it reports, and onCategorySelected applies the sheet's choices. pageNo and isFromFilter are set
 * before a request and read when its response arrives, and they decide which adapter update method
 * receives the data.
 */
package com.ixnetro.view.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class AllThreadsFragment extends ParentFragment implements BottomSheetDialog.OnCategorySelected {

    /**
     * List type passed to the adapter, the bottom sheet and each request, and compared with the
     * response type in the observer.
     */
    public static int All_THREADS = 2;
    public static int RECENTACTIVITY_THREADS = 4;
    /**
     * Page size sent with each request, and the threshold loadNextDataFromApi uses before asking
     * for another page.
     */
    public int MAXCOUNT = 20;
    public int pageNo = 0;
    private ArrayList<Thread_list_Bean> threadList_been;
    private ThreadListNewAdapter threadListAdapter;
    private ThreadListViewModel threadListViewModel;
    private String studentID;
    private TextView no_data_text;
    private BottomSheetDialog.OnCategorySelected callback;
    /**
     * Held as strings, the form passed to getAllThreads; onCategorySelected turns the sheet's ints
     * into strings.
     */
    private String categoryId = "-1";
    private String subcategoryId = "-1";
    private boolean isFromFilter;
    /**
     * Reply-filter and tag values sent with reloads and paging; they stay -1 until the bottom
     * sheet sets them.
     */
    private int isReplyFilter = -1;
    private int tagId = -1;
    /**
     * Read from the "responsesetting" argument (0 when absent) and handed to the adapter.
     */
    private int responseSetting;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.thread_list, container, false);
        studentID = SessionManager.getInstance(getActivity()).getDiscussionAddaStudentId();
        callback = this;

        RecyclerView thread_list = view.findViewById(R.id.thread_list);
        thread_list.setHasFixedSize(true);
        // pageNo is reset because the fragment instance, and so its fields, can outlive the view
        // this method rebuilds.
        pageNo = 0;

        SessionManager.getInstance(getActivity()).setSelectedCategoryIdForum(-1);
        SessionManager.getInstance(getActivity()).setSelectedSubCategoryIdForum(-1);
        SessionManager.getInstance(getActivity()).setSelectedFilterTypeForum(-1);
        SessionManager.getInstance(getActivity()).setTaggedId(-1);
        final ProgressBar progress_bar = view.findViewById(R.id.progress_bar);
        TextView thread_type = view.findViewById(R.id.tread_type);
        no_data_text = view.findViewById(R.id.no_data_text);
        thread_type.setText("Doubts you ask posted");

        // The starting filters come from SessionManager, the same values onCategorySelected falls
        // back to when the sheet reports -1.
        categoryId = SessionManager.getInstance(getActivity()).getCategoryIdforAdda();
        subcategoryId = SessionManager.getInstance(getActivity()).getSubCategoryIdforAdda();

        Bundle arguments = getArguments();
        if (arguments != null) {
            responseSetting = arguments.getInt("responsesetting", 0);
        }

        // Only an ACTION_UP within the TextView's right padding area (its right-side icon) opens
        // the filter sheet. Returning true consumes every touch on this TextView.
        thread_type.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP) {
                // For a 400-pixel-wide view with 60 pixels of right padding, touches at x >= 340
                // open the sheet. pageNo is reset so the filtered response is handled as a first
                // page.
                if(event.getX() >= thread_type.getWidth() - thread_type.getTotalPaddingRight()) {
                    pageNo = 0;
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(callback, All_THREADS);
                    bottomSheetDialog.show(getChildFragmentManager(), "BottomSheetDialog");
                }
            }
            return true;
        });

        final SwipeRefreshLayout swipeRefreshLayout;
        swipeRefreshLayout = view.findViewById(R.id.swipeToRefresh);
        swipeRefreshLayout.setColorSchemeResources(R.color.headercolor);
        // The swipe spinner is stopped at once and the progress bar shown instead, until the
        // observer hides it. Offline, a swipe only stops the spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (Connection.getInstance(getActivity()).isOnline()) {
                progress_bar.setVisibility(View.VISIBLE);
                fetchListData();
            }
            swipeRefreshLayout.setRefreshing(false);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        thread_list.setLayoutManager(layoutManager);
        thread_list.addItemDecoration(new EqualSpacingItemDecoration(20));
        thread_list.addItemDecoration(new DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL));
        threadList_been = new ArrayList<>();
        thread_list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The reported page is stored in pageNo, which both the request and the later
                // setAdapterData call read.
                AllThreadsFragment.this.pageNo = page;
                loadNextDataFromApi(AllThreadsFragment.this.pageNo);
            }
        });

        threadListAdapter = new ThreadListNewAdapter(responseSetting, getActivity(), threadList_been,
                studentID, All_THREADS, new ThreadListNewAdapter.ProgressDialogListener() {
            @Override
            public void showProgress(boolean showProgress) {
                if (showProgress) {
                    showProgressDialog(true);
                } else {
                    hideProgressDialog();
                }
            }

            @Override
            public void onOptionClicked(int threadId, View view) {
                PopupMenu popupMenu = new PopupMenu(getContext(), view);
                Menu menu = popupMenu.getMenu();
                menu.add("Delete");
                // Delete is sent to the ViewModel only when online; offline it shows a toast
                // instead.
                popupMenu.setOnMenuItemClickListener(item -> {
                    if (Connection.getInstance(getContext()).isOnline()) {
                        threadListViewModel.doDeleteThread(threadId, getContext());
                    } else {
                        Toast.makeText(getContext(), "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                });

                popupMenu.show();
            }
        }, dataBundle -> {
            // The forward dialog receives the screen height and width in pixels, added to the
            // bundle the adapter supplies.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            requireActivity().getWindowManager()
                    .getDefaultDisplay()
                    .getMetrics(displayMetrics);
            dataBundle.putInt("dialogheight",displayMetrics.heightPixels);
            dataBundle.putInt("dialogwidth",displayMetrics.widthPixels);

            ForwardDialogFragment forwardDialogFragment = new ForwardDialogFragment();
            forwardDialogFragment.setArguments(dataBundle);
            forwardDialogFragment.show(getChildFragmentManager(), "forward_dialog");
        });
        thread_list.setAdapter(threadListAdapter);

        // Scoped to the activity, so other fragments of the same activity share this ViewModel and
        // its LiveData. Observing with the view lifecycle detaches the observer when this view is
        // destroyed.
        threadListViewModel = ViewModelProviders.of(requireActivity()).get(ThreadListViewModel.class);
        threadListViewModel.allthreadListViewModel.observe(getViewLifecycleOwner(), new_thread_listResponse -> {
            if (new_thread_listResponse != null) {
                progress_bar.setVisibility(View.GONE);
                try {
                    // Responses of other types are ignored, and type 6 shows the response message
                    // and reloads from page 0. Any exception while updating the list is printed
                    // and dropped.
                    if (new_thread_listResponse.type == All_THREADS) {
                        setAdapterData(new_thread_listResponse.thread_list_beans);
                    } else  if (new_thread_listResponse.type == 6) {
                        Toast.makeText(getContext(), new_thread_listResponse.message, Toast.LENGTH_SHORT).show();
                        fetchListData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        if (Connection.getInstance(getActivity()).isOnline()) {
            progress_bar.setVisibility(View.VISIBLE);
            tagId = -1;
            // The first load passes the reset page and -1 for the last three filter arguments.
            threadListViewModel.getAllThreads(studentID, MAXCOUNT, pageNo, true, All_THREADS, SessionManager.getInstance(getActivity()).getCategoryIdforAdda(),
                    SessionManager.getInstance(getActivity()).getSubCategoryIdforAdda(), -1,-1, tagId);
        }

        return view;
    }

    //for reload data
    protected void fetchListData() {
        // Marking the request as a filter load at page 0 makes its response replace the list
        // through notifyDataSetFromFilter. The current filter fields are reused unchanged.
        isFromFilter = true;
        pageNo = 0;
        threadListViewModel.getAllThreads(studentID, MAXCOUNT, 0, true, All_THREADS, categoryId,
                subcategoryId, -1,isReplyFilter, tagId);
    }

    // Load more data for paging
    public void loadNextDataFromApi(int offset) {
        // setAdapterData replaces threadList_been with each response, so more is requested only
        // when the latest response was a full page. With MAXCOUNT 20, a response of 12 threads
        // stops paging.
        if (threadList_been.size() >= MAXCOUNT) {
            isFromFilter = false;
            threadListViewModel.getAllThreads(studentID, MAXCOUNT, pageNo, true, All_THREADS, categoryId,
                    subcategoryId, -1,isReplyFilter, tagId);
        }
    }

    public void setAdapterData(ArrayList<Thread_list_Bean> thread_list_beans) {
        threadList_been = new ArrayList<>();
        threadList_been.addAll(thread_list_beans);
        // The empty-state text is updated only for the first page, so an empty later page leaves
        // it unchanged.
        if (pageNo < 1)
            no_data_text.setVisibility((threadList_been.size() == 0) ? View.VISIBLE : View.GONE);
        // When a response arrives while offline, the toast says to try again if the list is empty,
        // and that it shows last synced data otherwise.
        if (!Connection.getInstance(getActivity()).isOnline()) {
            Toast.makeText(getActivity(), "No Internet Connection ! " + ((threadList_been.size() == 0) ? "try again " : "Showing last synced data"), Toast.LENGTH_SHORT).show();
        }

        if (threadListAdapter != null) {
            // A first-page response always takes the filter path, even after a paging request set
            // isFromFilter to false.
            if (pageNo < 1) {
                isFromFilter = true;
            }
            if (isFromFilter) {
                threadListAdapter.notifyDataSetFromFilter(threadList_been);
            } else {
                threadListAdapter.notifyDataSet(threadList_been);
            }
        }
    }

    /**
     * Sorts the held list in place with sortData and pushes it through the non-filter update.
     */
    public void setData(String type) {
        if (threadListAdapter != null) {
            Collections.sort(threadList_been, new sortData(type));
            threadListAdapter.notifyDataSet(threadList_been);
        }
    }

    @Override
    public void onCategorySelected(int categoryId, int subcategoryId, int filterType, int isReply, int tagId) {
        this.categoryId = categoryId + "";
        this.subcategoryId = subcategoryId + "";

        // A -1 from the sheet falls back to the SessionManager default instead of being sent as
        // -1.
        if (categoryId == -1) {
            this.categoryId = SessionManager.getInstance(getActivity()).getCategoryIdforAdda();
        }
        if (subcategoryId == -1) {
            this.subcategoryId = SessionManager.getInstance(getActivity()).getSubCategoryIdforAdda();
        }

        isFromFilter = true;
        // filterType becomes the reply filter for later reloads and paging. pageNo was reset when
        // the sheet opened, so this normally asks for the first page.
        isReplyFilter = filterType;
        this.tagId = tagId;
        threadListViewModel.getAllThreads(studentID, MAXCOUNT, pageNo, true, All_THREADS, this.categoryId,
                this.subcategoryId, -1,filterType, tagId);
    }

    /**
     * Orders threads newest first for "Activity" (by CreatedDate), most liked first for "Like",
     * and most posts first for any other key; the key match ignores case.
     */
    private static class sortData implements Comparator<Thread_list_Bean> {
        String sortBy = "";

        private sortData(String sortBy) {
            this.sortBy = sortBy;
        }

        @Override
        public int compare(Thread_list_Bean thread_list_bean, Thread_list_Bean t1) {

            if (sortBy.equalsIgnoreCase("Activity")) {
                String date1 = t1.CreatedDate;
                String date2 = thread_list_bean.CreatedDate;

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US);
                // A date that is null or fails to parse makes the pair compare equal (0).
                try {
                    Date myDate1 = sdf.parse(date1);
                    Date myDate2 = sdf.parse(date2);
                    long timeinmillisec1 = myDate1.getTime();
                    long timeinmillisec2 = myDate2.getTime();
                    return Long.compare(timeinmillisec1, timeinmillisec2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (sortBy.equalsIgnoreCase("Like")) {
                return t1.CountLike - thread_list_bean.CountLike;
            } else {
                return t1.TotalPost - thread_list_bean.TotalPost;
            }
            return 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the fragment resets paging, so the next response is handled as a first
        // page.
        pageNo = 0;
    }

    public void filterData(int categoryId, int subcategoryId) {
        if (threadListAdapter != null) {
            ArrayList<Thread_list_Bean> filteredThreads = new ArrayList<>();

            // Filters only the held list, with no request and no change to threadList_been. Both
            // ids non-zero must match both; only the category non-zero matches the category; a
            // category of 0 shows an empty list. For example, (3, 0) keeps threads with CategoryId
            // 3.
            if (categoryId != 0 && subcategoryId != 0) {
                for (int i = 0; i < threadList_been.size(); i++) {
                    if (threadList_been.get(i).CategoryId == categoryId && threadList_been.get(i).SubCategoryId == subcategoryId)
                        filteredThreads.add(threadList_been.get(i));
                }
            } else if (categoryId != 0) {
                for (int i = 0; i < threadList_been.size(); i++) {
                    if (threadList_been.get(i).CategoryId == categoryId)
                        filteredThreads.add(threadList_been.get(i));
                }
            }
            threadListAdapter.notifyDataSet(filteredThreads);
        }
    }
}
