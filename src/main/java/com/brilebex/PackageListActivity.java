/*
 * Shows the packages of one type, taken from the "position" argument, fetched from
 * GetPackageForAndroid as either a two-column combo grid or a vertical list. A fetch runs in
 * onCreateView only for "Test_Package", each time the fragment becomes visible to the user, and in
 * onResume after setRefreshCalled(true). The response is first scanned for a "Data Not available"
 * message, then parsed with Gson into order beans, and the cart package ids from the session are
 * passed to whichever adapter is built.
 */
package com.brilebex;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tech.dips.R;
import com.tech.internetconnection.Connection;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageListActivity extends Fragment {

    public static final String TAG = PackageListActivity.class.getSimpleName();
    private RecyclerView lvOrderList;
    private MyOrderListAdapter orderListAdapter;
    private ComboAdapter comboAdapter;

    private RecyclerView comboRecyclerView;
    private ArrayList<MyOrderlist_Bean> orderList_been;
    private String studentID;
    private String packageType;
    private GridView combo;
    private SessionManager sessionManager;


    /**
     * One-shot flag set from outside through setRefreshCalled; onResume and setUserVisibleHint
     * reset it to false before fetching.
     */
    boolean isRefreshCalled = false;
    boolean isVisibleToUser = false;

    public static PackageListActivity newInstance() {
        return new PackageListActivity();
    }

    public void setRefreshCalled(boolean refreshCalled) {
        isRefreshCalled = refreshCalled;
    }

    /**
     * The same list object is given to every adapter. It is cleared and refilled in place on each
     * successful parse rather than replaced.
     */
    List<String> cartPackageIds = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.packagelist, container, false);
        lvOrderList = ( RecyclerView ) view.findViewById(R.id.myorderlist);
        comboRecyclerView = ( RecyclerView ) view.findViewById(R.id.combo_rv);
        combo = ( GridView ) view.findViewById(R.id.combo_list);


        comboRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        lvOrderList.setLayoutManager(new LinearLayoutManager(getActivity()));

        sessionManager = SessionManager.getInstance(getActivity());
        studentID = sessionManager.getStudentId();
        // The fragment needs arguments with a "position" value. "combo" in any letter case selects
        // the grid views and hides the list, and every other value does the reverse.
        packageType = getArguments().getString("position");
        if (packageType.equalsIgnoreCase("combo")) {
            combo.setVisibility(View.VISIBLE);
            comboRecyclerView.setVisibility(View.VISIBLE);
            lvOrderList.setVisibility(View.GONE);
        } else {
            combo.setVisibility(View.GONE);
            comboRecyclerView.setVisibility(View.GONE);
            lvOrderList.setVisibility(View.VISIBLE);
        }
        // Other package types do not load here and wait for setUserVisibleHint to report the
        // fragment as visible.
        if (packageType.equalsIgnoreCase("Test_Package")) {
            if (Connection.getInstance(getActivity()).isOnline()) {
                getPackageListFromServer();
            } else {
                Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! Try again", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }

        // The response listener clears and reads this list, so it is created here in onCreateView.
        orderList_been = new ArrayList<MyOrderlist_Bean>();

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isFragmentVisible_) {
        super.setUserVisibleHint(isFragmentVisible_);

        isVisibleToUser = isFragmentVisible_;
        // The hint can arrive before the fragment is attached, so fetching happens only when it is
        // visible and has an activity.
        if (this.isVisibleToUser && getActivity() != null) {
            setRefreshCalled(false);
            fetchData();
        }
    }

    private void fetchData() {
        if (Connection.getInstance(getActivity()).isOnline()) {
            getPackageListFromServer();
        } else {
            Toast toast = Toast.makeText(getActivity(), "No Internet Connection ! Try again", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A refresh requested while the fragment was paused is done once on resume, and the flag
        // is cleared first so it does not repeat.
        if (isRefreshCalled) {
            setRefreshCalled(false);
            fetchData();
        }
    }

    /**
     * get package list from server
     */
    private void getPackageListFromServer() {

        // Partner id, student id and package type all go in as query parameters.
        String url = CommonUtils.REST_API + "GetPackageForAndroid?partnerID=" + partnerid.PartnerID + "&studentid=" + studentID + "&PackageType=" + packageType;

        IResponseListener packageListListener = new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray jsonArray) {
                orderList_been.clear();
                try {

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Any element carrying the "Data Not available" message ends handling: a
                        // toast is shown and the list gets an adapter with no items. An element
                        // without "Message" makes getString throw, which is caught, and parsing
                        // continues below.
                        if (jsonObject.getString("Message").equalsIgnoreCase("Data Not available")) {
                            Toast.makeText(getActivity(), "No Data Found.", Toast.LENGTH_SHORT).show();
                            orderListAdapter = new MyOrderListAdapter(getActivity(), PackageListActivity.this, new ArrayList<>(), cartPackageIds);
                            lvOrderList.setAdapter(orderListAdapter);
                            return;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Gson gson = new Gson();
                    // Gson creates an ArrayList for a Collection type, which lets the result be
                    // stored in the ArrayList field.
                    Type type = new TypeToken<Collection<MyOrderlist_Bean>>() {
                    }.getType();

                    orderList_been = gson.fromJson(jsonArray.toString(), type);
                    // A null or empty parse result leaves the adapters and cart ids as they were.
                    if (orderList_been != null && orderList_been.size() > 0) {
                        // The session stores cart package ids comma-separated, with "NA" meaning
                        // none. Any value other than "NA" is split into ids.
                        String packagecart = sessionManager.getCartItemPAckageid();
                        cartPackageIds.clear();
                        if (!( packagecart.equalsIgnoreCase("NA") )) {
                            cartPackageIds.addAll(Arrays.asList(packagecart.split(",")));
                        }

                        // The combo grid gets a ComboAdapter; every other package type gets the
                        // list adapter, which also receives this fragment.
                        if (packageType.equalsIgnoreCase("combo")) {
                            comboAdapter = new ComboAdapter(getActivity(), orderList_been, cartPackageIds);
                            comboRecyclerView.setAdapter(comboAdapter);
                            combo.setVisibility(View.VISIBLE);
                            lvOrderList.setVisibility(View.GONE);
                        } else {
                            combo.setVisibility(View.GONE);
                            lvOrderList.setVisibility(View.VISIBLE);
                            orderListAdapter = new MyOrderListAdapter(getActivity(), PackageListActivity.this, orderList_been, cartPackageIds);
                            lvOrderList.setAdapter(orderListAdapter);


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String response) {
            }
        };

        RestApiController.getInstance(getActivity()).get(getActivity(), url, packageListListener);
    }

}
