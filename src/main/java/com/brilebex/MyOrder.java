/*
 * Shows the packages the student has bought. onCreate sets up the action bar and a vertical
 * RecyclerView, reads the student id from the session, and fetches only when Connection reports
 * online; otherwise it toasts. The fetch GETs GetPackageForAndroid, parses the JSON array into
 * MyOrderlist_Bean objects with Gson, keeps the ones marked IsBuy, and attaches a
 * BougtPackageAdapter. No adapter is set when the server returns an empty array or fails.
 */
package com.brilebex;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;

public class MyOrder extends ParentActivity {
    public static final String TAG = MyOrder.class.getSimpleName();
    private BougtPackageAdapter orderListAdapter;
    private RecyclerView lvOrderList;
    private ArrayList<MyOrderlist_Bean> orderList_been;
    /**
     * Read once in onCreate, before the fetch that puts it into the URL.
     */
    private String studentID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.packagelist);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.headercolor)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        lvOrderList = (RecyclerView) findViewById(R.id.myorderlist);
        lvOrderList.setLayoutManager(new LinearLayoutManager(this));
        SessionManager sessionManager = SessionManager.getInstance(this);
        studentID = sessionManager.getStudentId();
        orderList_been = new ArrayList<>();
        Connection connection = Connection.getInstance(this);
        if (connection.isOnline()) {
            getPackageListFromServer();
        } else {
            Toast toast = Toast.makeText(this, "No Internet Connection ! Try again", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    private void getPackageListFromServer() {
        // PackageType is sent empty. Partner and student ids are concatenated straight into the
        // query string.
        String Url = CommonUtils.REST_API + "GetPackageForAndroid?partnerid=" + partnerid.PartnerID
                + "&StudentId=" + studentID + "&PackageType=";
        RestApiController restApiController = RestApiController.getInstance(this);
        restApiController.get(this, Url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                // Drops earlier results before parsing; the parse then replaces the list object
                // entirely.
                orderList_been.clear();
                try {
                    // Each pass parses the whole array into a new list, so the result matches a
                    // single parse. An empty array runs no pass, the cleared list stays, and the
                    // adapter step below is skipped.
                    for (int i = 0; i < response.length(); i++) {
                        Gson gson = new Gson();
                        Type listType = new TypeToken<Collection<MyOrderlist_Bean>>() {
                        }.getType();
                        orderList_been = gson.fromJson(response.toString(), listType);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    System.out.println("success exception");
                }
                // Keeps only purchased packages: 5 returned with 2 marked IsBuy gives an adapter
                // of 2. The adapter is still set when none are bought, as long as the response had
                // items.
                ArrayList<MyOrderlist_Bean> buyPackagesList = new ArrayList<>();
                System.out.println("Original SIze" + orderList_been.size());
                if (orderList_been != null && orderList_been.size() > 0) {
                    for (int i = 0; i < orderList_been.size(); i++) {
                        if (orderList_been.get(i).IsBuy) {
                            buyPackagesList.add(orderList_been.get(i));
                        }
                    }
                    orderListAdapter = new BougtPackageAdapter(MyOrder.this, buyPackagesList);
                    lvOrderList.setAdapter(orderListAdapter);
                }

            }

            // Errors leave the list as it was and only show a toast.
            @Override
            public void onErrorResponse(String errorStatus) {
                Toast toast = Toast.makeText(MyOrder.this, "Can't Communicate with server ! Try again", Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    /**
     * Returns true after finish, so the home event is not passed on to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(menuItem);
    }
}
