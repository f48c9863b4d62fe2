/*
 * Shows push notifications fetched from the server in pages of 70, under an "Alerts" toolbar whose
 * up button closes the activity. onCreate sets up the list and a swipe controller that deletes the
 * swiped notification on the server, and it observes the view model's pushNotificationList and
 * isMessageDeleted. Each list emission resets the stored rows when pageNumber is 1 and appends to
 * them otherwise, and setAdapterData then shows the rows and shows a toast when there are none. A
 * confirmed deletion and a swipe-down refresh both reset pageNumber to 1 and refetch, and
 * scrolling near the end requests the next page.
 */
package com.notification.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixnetro.util.kotlinclasses.MessageSwipeController;
import com.notification.Adapter.Push_NotificationAdapter;
import com.notification.Bean.Push_Notification_db_bean;
import com.notification.ViewModel.NotificationListViewModel;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.util.EndlessRecyclerViewScrollListener;

import java.util.ArrayList;
import java.util.List;

public class AllPushNotificationActivity extends ParentActivity implements SwipeRefreshLayout.OnRefreshListener {
    private NotificationListViewModel notificationListViewModel;
    private SwipeRefreshLayout swipeRefresh;

    private TextView noNotificationTextView, noInternetTextView;
    private Push_NotificationAdapter adapter;

    /**
     * All rows loaded so far, in display order. The swipe callback indexes this list by adapter
     * position, which matches because setAdapterData shows the list without adding rows.
     */
    private List<Push_Notification_db_bean> arrayList;
    private LinearLayoutManager layoutManager;
    /**
     * Page last requested; 1 tells the list observer to start over.
     */
    private int pageNumber = 1;
    private final int maxCount = 70;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notication);
        arrayList = new ArrayList<>();
        final RecyclerView recyclerView = findViewById(R.id.list_notification);
        swipeRefresh = findViewById(R.id.notification_refresh_layout);
        noInternetTextView = findViewById(R.id.notification_Internet);

        RelativeLayout main_layout = findViewById(R.id.main_layout);
        // The same layout as the notification fragment, shown here with a black background and a
        // visible toolbar.
        main_layout.setBackgroundColor(getResources().getColor(R.color.black));
        Toolbar notificaitonToolbar = findViewById(R.id.toolbar_actionbar);
        notificaitonToolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(notificaitonToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        getSupportActionBar().setTitle("Alerts");
        swipeRefresh.setOnRefreshListener(this);
        noNotificationTextView = findViewById(R.id.no_notification_text_view);
        notificationListViewModel = ViewModelProviders.of(this).get(NotificationListViewModel.class);
        adapter = new Push_NotificationAdapter(this, new ArrayList<Push_Notification_db_bean>());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The callback receives the swiped row's position. When offline, the swipe starts no
        // deletion in this code and shows no message, and any exception is only printed.
        MessageSwipeController swipeController = new MessageSwipeController(this, position -> {
            try {
                if (Connection.getInstance(this).isOnline()) {
                    showProgressDialog(true, "Please wait while deleting...");
                    // The delete result comes back through isMessageDeleted, which is observed
                    // further down.
                    notificationListViewModel.deletePushNotifications(arrayList.get(position).notiId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeController);
        itemTouchhelper.attachToRecyclerView(recyclerView);


        // The first page replaces the whole list and later pages are appended to it. A null
        // emission for the first page shows the empty state; for a later page it keeps the rows.
        Observer<ArrayList> pushNotificationListObserver = notificationList -> {
            // The dialog is closed on every emission, including null ones.
            closeProgressDialog();
            if (notificationList != null) {
                if (pageNumber == 1)
                    arrayList = new ArrayList<>();
                arrayList.addAll(notificationList);
                setAdapterData(new ArrayList<>(arrayList));

            } else if (pageNumber == 1) {
                setAdapter(new ArrayList<>());
            }
        };

        // The activity is the lifecycle owner, so the observer is removed when the activity is
        // destroyed.
        notificationListViewModel.pushNotificationList.observe(this, pushNotificationListObserver);
        // When offline, only a toast is shown: no request is made, and the list stays empty until
        // a refresh succeeds.
        if (Connection.getInstance(this).isOnline()) {
            showProgressDialog(true, "Please wait ...");
            notificationListViewModel.getAllPushNotificationFromServer(maxCount, pageNumber);
        } else
            Toast.makeText(this, "no Internet connection", Toast.LENGTH_LONG).show();
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Here the page comes from the listener's totalItemsCount, while the fetch
                // condition uses arrayList's size; a totalItemsCount of 140 gives page 3.
                pageNumber = (totalItemsCount / maxCount) + 1;
                // A further page is requested only when every page collected so far was full.
                if (arrayList.size() >= maxCount && arrayList.size() % maxCount == 0) {
                    notificationListViewModel.getAllPushNotificationFromServer(maxCount, pageNumber);
                }
            }
        });
        // A true result resets pageNumber and refetches page 1, so the observer rebuilds the list
        // from the server. A false result only leads to the showProgressDialog(false) call.
        notificationListViewModel.isMessageDeleted.observe(this, b -> {
            showProgressDialog(false,"Please wait...");
            if (b) {
               pageNumber = 1;
                showProgressDialog(true, "Please wait...");
                notificationListViewModel.getAllPushNotificationFromServer(maxCount, pageNumber);
            }
        });

    }

    /**
     * The parameter shadows the field, so the empty text follows the list passed in, while the
     * null check is on the field.
     */
    private void setAdapter(List<Push_Notification_db_bean> arrayList) {
        if (adapter != null) {
            adapter.setList(arrayList);
        }
        if (this.arrayList != null) {
            noNotificationTextView.setVisibility(arrayList.size() > 0 ? View.GONE : View.VISIBLE);
            noInternetTextView.setVisibility(!Connection.getInstance(this).isOnline() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Refetches from page 1. The observer registered in onCreate receives the result.
     */
    @Override
    public void onRefresh() {
        // The spinner stops at once rather than when the data arrives, and no progress dialog is
        // shown for this refetch.
        swipeRefresh.setRefreshing(false);
        if (Connection.getInstance(this).isOnline()) {
            noInternetTextView.setVisibility(View.GONE);
            pageNumber = 1;
            notificationListViewModel.getAllPushNotificationFromServer(maxCount, pageNumber);

        } else {
            noInternetTextView.setVisibility(View.VISIBLE);
            Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * An empty result clears the rows, shows the empty-state text and also shows a toast.
     */
    private void setAdapterData(ArrayList<Push_Notification_db_bean> arrayList) {

        setAdapter(arrayList);
        if (arrayList.size() == 0)
            Toast.makeText(this, "No Data found", Toast.LENGTH_LONG).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the activity, and the event is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
