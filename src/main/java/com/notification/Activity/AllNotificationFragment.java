/*
 * Shows a paged list of notifications from NotificationListViewModel, grouped under date headers,
 * inside a swipe-refresh layout with the toolbar hidden. onCreateView wires the views, registers
 * an observer on the view model's local notification list and then requests page 1 with 50 rows
 * per page. Each emission whose type is 1 appends its beans to the arrayList field, which is
 * emptied first when pageNumber is 1. setAdapterData then builds a display list with a header row
 * before each run of same-date items and hands it to setAdapter, which also toggles the empty and
 * offline texts. The scroll listener asks for further pages, and filterData lets a caller narrow
 * the rows by name.
 */
package com.notification.Activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.notification.Adapter.NotificationAdapter;
import com.notification.Bean.Notification_db_bean;
import com.notification.ViewModel.NotificationListViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentFragment;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.EndlessRecyclerViewScrollListener;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class AllNotificationFragment extends ParentFragment implements SwipeRefreshLayout.OnRefreshListener {
    private NotificationListViewModel notificationListViewModel;
    private SwipeRefreshLayout swipeRefresh;

    private TextView noNotificationTextView, noInternetTextView;
    private NotificationAdapter adapter;

    /**
     * Every data row loaded so far, without header rows; the observer replaces or extends it and
     * filterData searches it.
     */
    private List<Notification_db_bean> arrayList;
    private LinearLayoutManager layoutManager;
    /**
     * Read from the "actionid" argument and passed to the adapter; stays null when no arguments
     * were set.
     */
    private String action_id;
    /**
     * Page last requested; onLoadMore recomputes it from arrayList's size, and the observer treats
     * 1 as a signal to start the list over.
     */
    private int pageNumber = 1;
    private final int maxCount = 50;

    public AllNotificationFragment() {
    }

    public static AllNotificationFragment newInstance() {
        return new AllNotificationFragment();
    }

    /**
     * The bundle may carry an "actionid" string, which onCreateView reads.
     */
    public static AllNotificationFragment newInstance(Bundle bundle) {
        AllNotificationFragment fragment = new AllNotificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.notication, container,false);

        arrayList = new ArrayList<>();
        final RecyclerView recyclerView = view.findViewById(R.id.list_notification);
        swipeRefresh = view.findViewById(R.id.notification_refresh_layout);
        noInternetTextView = view.findViewById(R.id.notification_Internet);
        // The shared layout's toolbar is hidden here, and the background is set to white.
        view.findViewById(R.id.toolbar_layout).setVisibility(View.GONE);
        RelativeLayout main_layout = view.findViewById(R.id.main_layout);
        main_layout.setBackgroundColor(getResources().getColor(R.color.white));
        Bundle bundle = getArguments();
        if (bundle!=null) {
            action_id = bundle.getString("actionid");
        }
        swipeRefresh.setOnRefreshListener(this);
        noNotificationTextView = view.findViewById(R.id.no_notification_text_view);
        // The adapter starts empty; rows reach it only through setAdapter.
        adapter = new NotificationAdapter(getActivity(), new ArrayList<Notification_db_bean>(), action_id);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // ViewModelProviders.of(this) scopes the view model to this fragment rather than to its
        // activity.
        notificationListViewModel = ViewModelProviders.of(this).get(NotificationListViewModel.class);
        Observer<NotificationListViewModel.NotificationViewData> notificationListObserver = notificationViewData ->
        {
            if (notificationViewData != null) {

                if (notificationViewData.type == 1) {
                    // On page 1 the field is swapped for a fresh list, so a repeated first-page
                    // result replaces rows instead of duplicating them.
                    if (pageNumber == 1)
                        arrayList = new ArrayList<>();
                    arrayList.addAll(notificationViewData.notification_db_beans);
                    // setAdapterData receives a copy of the list, but the bean objects are shared,
                    // so the viewType it sets also lands on the beans held in arrayList.
                    setAdapterData(new ArrayList<>(arrayList));
                }


                // The same type field also drives the progress dialog through the
                // ObserverConstants values.
                if (notificationViewData.type == ObserverConstants.ProgressDialog.showProgres)
                    showProgressDialog(true);
                else if (notificationViewData.type == ObserverConstants.ProgressDialog.dismissProgress)
                    hideProgressDialog();
            }
        };
        // The view lifecycle owner removes this observer when the view is destroyed, so a
        // recreated view registers a fresh one; page 1 is requested right after registration.
        notificationListViewModel.getLocalNotificationList().observe(getViewLifecycleOwner(),notificationListObserver);
        notificationListViewModel.getAllNotification(maxCount, pageNumber);
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // For example, 100 loaded rows give page 3. pageNumber is updated even when the
                // check below blocks the request.
                pageNumber = (arrayList.size() / maxCount) + 1;
                // A further page is requested only while every page so far came back full. With
                // exactly 50 items loaded, page 2 is requested; with 80, none.
                if (arrayList.size() >= maxCount && arrayList.size() % maxCount == 0) {
                    notificationListViewModel.getAllNotification(maxCount, pageNumber);
                }
            }
        });

        return view;
    }

    @SuppressLint("DefaultLocale")
    public void filterData(String filter) {
        final ArrayList<Notification_db_bean> filteredList = new ArrayList<>();
        // An empty filter restores the stored rows as they are, without the date header rows that
        // setAdapterData inserts.
        if (filter.equalsIgnoreCase("")) {
            if (arrayList != null)
                setAdapter(arrayList);
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                if (CommonUtils.checkSearchString(arrayList.get(i).Name.toLowerCase(), filter.toLowerCase()))
                    filteredList.add(arrayList.get(i));
            }
            setAdapter(filteredList);
        }
    }

    /**
     * The parameter shadows the field, so the empty text follows the size of the list passed in,
     * while the null check is on the field. The offline text is re-read from Connection on every
     * call.
     */
    private void setAdapter(List<Notification_db_bean> arrayList) {
        if (adapter != null) {
            adapter.setList(arrayList);
        }
        if (this.arrayList != null) {
            noNotificationTextView.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
            noInternetTextView.setVisibility(!Connection.getInstance(getActivity()).isOnline() ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onRefresh() {
        // The spinner is stopped at once, and this method only updates the offline text and toast;
        // it requests no data.
        swipeRefresh.setRefreshing(false);
        if (Connection.getInstance(getActivity()).isOnline()) {
            noInternetTextView.setVisibility(View.GONE);
        } else {
            noInternetTextView.setVisibility(View.VISIBLE);
            Toast.makeText(getActivity(), "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAdapterData(ArrayList<Notification_db_bean> arrayList) {
        // Returns without change once the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        ArrayList<Notification_db_bean> dateNotifications = new ArrayList<>();
        String lastDate = "";
        Notification_db_bean notification_dateBean;

        // Today's and yesterday's dates are formatted as dd-MMM-yyyy and compared as strings
        // against the CommonUtils.getTime output for each item.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat myFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String todayDate = myFormat.format(Calendar.getInstance().getTime());
        Calendar calendar = Calendar.getInstance();
        // Calendar.add rolls back across month and year boundaries as needed.
        calendar.add(Calendar.DATE, -1);
        String yesterDayDate = myFormat.format(calendar.getTime());
        for (int i = 0; i < arrayList.size(); i++) {
            notification_dateBean = new Notification_db_bean();
            // A header bean with viewType 1 is inserted whenever an item's formatted date differs
            // from the previous item's. Dates A, A, B give header A, item, item, header B, item,
            // and the header label is Today, Yesterday or the formatted date.
            if (!lastDate.equalsIgnoreCase(CommonUtils.getTime(arrayList.get(i).Publishdate))) {
                notification_dateBean.viewType = 1;
                if (todayDate.equalsIgnoreCase(CommonUtils.getTime(arrayList.get(i).Publishdate)))
                    notification_dateBean.Publishdate = "Today";
                else if (yesterDayDate.equalsIgnoreCase(CommonUtils.getTime(arrayList.get(i).Publishdate)))
                    notification_dateBean.Publishdate = "Yesterday";
                else
                    notification_dateBean.Publishdate = CommonUtils.getTime(arrayList.get(i).Publishdate);

                dateNotifications.add(notification_dateBean);
            }
            // lastDate is updated for every item, so grouping depends on the input order: two
            // items with the same date that are separated by another date get two headers.
            lastDate = CommonUtils.getTime(arrayList.get(i).Publishdate);
            Notification_db_bean publishBean = arrayList.get(i);
            // Data rows are marked viewType 2, which sets them apart from the header value 1.
            arrayList.get(i).viewType = 2;
            dateNotifications.add(publishBean);
        }
        // An empty input clears the adapter and shows the empty text.
        setAdapter(dateNotifications);
    }

}
