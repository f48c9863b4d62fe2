/*
 * Despite its name this is an activity: it lists one category's notifications, taking the category
 * id and title from the intent. The view model's LiveData delivers notification lists (type 1) and
 * progress dialog events. Each list is stored unfiltered in arrayList and shown with a date header
 * row before each run of items that share a publish date. filterData searches arrayList by name,
 * swipe-to-refresh asks the view model for fresh data when online, and setAdapter updates the
 * empty and offline messages whenever rows change.
 */
package com.notification.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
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
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The type Notification fragment.
 */
public class NotificationFragment extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Unfiltered list from the last type 1 update; filterData searches it and restores it when the
     * search is empty.
     */
    private List<Notification_db_bean> arrayList;
    private NotificationListViewModel notificationListViewModel;

    private String position;

    private NotificationAdapter adapter;

    private SwipeRefreshLayout swipeRefresh;
    private TextView noNotificationTextView;
    private TextView noInternetTextView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notication);
        arrayList = new ArrayList<>();

        final RecyclerView notification_list_view = findViewById(R.id.list_notification);
        swipeRefresh = findViewById(R.id.notification_refresh_layout);
        noInternetTextView = findViewById(R.id.notification_Internet);
        RelativeLayout layout = findViewById(R.id.main_layout);
        layout.setBackgroundColor(getResources().getColor(R.color.black));
        final Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);

        Intent intent = getIntent();

        // The int extra is sent to the view model as a string, so a missing extra becomes "-1".
        position = "" + intent.getIntExtra("positionid", -1);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        getSupportActionBar().setTitle(intent.getStringExtra("title"));
        swipeRefresh.setOnRefreshListener(NotificationFragment.this);
        noNotificationTextView = findViewById(R.id.no_notification_text_view);

        // Starts with an empty list; rows appear once the observer gets a type 1 update.
        adapter = new NotificationAdapter(NotificationFragment.this, new ArrayList<>(), "");
        notification_list_view.setHasFixedSize(true);
        notification_list_view.setAdapter(adapter);

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationFragment.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        notification_list_view.setLayoutManager(linearLayoutManager);
        notificationListViewModel = ViewModelProviders.of(NotificationFragment.this).get(NotificationListViewModel.class);

        final Observer<NotificationListViewModel.NotificationViewData> observer = notificationViewData -> {
            if (notificationViewData != null) {

                // The list is copied into arrayList before the header rows are built, so arrayList
                // never holds header rows.
                if (notificationViewData.type == 1) {
                    arrayList.clear();
                    arrayList.addAll(notificationViewData.notification_db_beans);
                    setAdapterData(notificationViewData.notification_db_beans);
                }
                // 20 starts and 21 stops the progress dialog
                if (notificationViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (notificationViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }

            }
        };
        // The observer is attached before the first request, so that request's progress and data
        // events are received.
        notificationListViewModel.getLocalNotificationList().observe(NotificationFragment.this, observer);
        notificationListViewModel.getNotificationList(true, position);


    }


    /**
     * Filter data.
     *
     * @param textSearch the text search
     */
    public void filterData(String textSearch) {
        final ArrayList<Notification_db_bean> list = new ArrayList<>();
        // An empty search restores arrayList as stored, which holds the beans without date header
        // rows.
        if (textSearch.equalsIgnoreCase("")) {
            if (arrayList != null) {
                setAdapter(arrayList);
            }
        } else {
            for (int i = 0; i < arrayList.size(); i++) {
                // Both strings are lowercased before CommonUtils.checkSearchString, so the match
                // ignores case.
                if (CommonUtils.checkSearchString(arrayList.get(i).Name.toLowerCase(), textSearch.toLowerCase())) {
                    list.add(arrayList.get(i));
                }
            }
            setAdapter(list);
        }
    }

    /**
     * Sets adapter.
     *
     * @param list the list
     */
    private void setAdapter(List<Notification_db_bean> list) {
        if (adapter != null) {
            adapter.setList(list);

        }
        if (list != null) {
            // A null list leaves both messages unchanged; an empty one shows the no-notification
            // text, and the offline text follows the current connection state.
            noNotificationTextView.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            noInternetTextView.setVisibility(Connection.getInstance(this).isOnline() ? View.GONE : View.VISIBLE);

        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; loading is shown through the progress dialog
        // events instead.
        swipeRefresh.setRefreshing(false);
        if (Connection.getInstance(NotificationFragment.this).isOnline()) {
            noInternetTextView.setVisibility(View.GONE);
            if (notificationListViewModel != null) {
                notificationListViewModel.onRefresh(position);
            }
        } else {
            noInternetTextView.setVisibility(View.VISIBLE);
            Toast.makeText(NotificationFragment.this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }

    }

    private void setAdapterData(ArrayList<Notification_db_bean> notification_db_beans) {

        final ArrayList<Notification_db_bean> notification_db_beans_copy = new ArrayList<>();
        String lastDate = "";
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        final String today = sdf.format(Calendar.getInstance().getTime());
        final Calendar instance = Calendar.getInstance();
        // Subtracting one day through Calendar handles month and year changes, for example
        // 01-Mar-2020 minus one day gives 29-Feb-2020.
        instance.add(Calendar.DAY_OF_MONTH, -1);
        final String yesterday = sdf.format(instance.getTime());
        for (int i = 0; i < notification_db_beans.size(); i++) {
            // A fresh bean is made each pass but is added only when the date changes.
            final Notification_db_bean dateHeaderBean = new Notification_db_bean();
            // insert a date header whenever the publish date changes
            if (!lastDate.equalsIgnoreCase(CommonUtils.getTime(notification_db_beans.get(i).Publishdate))) {
                dateHeaderBean.viewType = 1;

                // Today and yesterday are matched by comparing getTime's text with the two strings
                // formatted above; other dates keep that text as the header.
                if (today.equalsIgnoreCase(CommonUtils.getTime(notification_db_beans.get(i).Publishdate))) {
                    dateHeaderBean.Publishdate = "Today";
                } else if (yesterday.equalsIgnoreCase(CommonUtils.getTime(notification_db_beans.get(i).Publishdate))) {
                    dateHeaderBean.Publishdate = "Yesterday";
                } else {
                    dateHeaderBean.Publishdate = CommonUtils.getTime(notification_db_beans.get(i).Publishdate);
                }

                notification_db_beans_copy.add(dateHeaderBean);

            }
            lastDate = CommonUtils.getTime(notification_db_beans.get(i).Publishdate);
            final Notification_db_bean notificationBean = notification_db_beans.get(i);
            // The input beans are changed in place, and arrayList holds the same objects, so they
            // keep item view type 2.
            notification_db_beans.get(i).viewType = 2;
            notification_db_beans_copy.add(notificationBean);


        }
        // An empty input clears the adapter and shows the empty text.
        setAdapter(notification_db_beans_copy);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
