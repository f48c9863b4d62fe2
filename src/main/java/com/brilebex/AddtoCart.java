/*
 * Shows the student's cart and starts payment for every item in it. onCreate takes the name, email
 * and mobile number from the first stored profile row, or fetches them from the server when none
 * is stored, and then fetches the cart. getCartListFromServer fills the list, writes the item
 * count and package ids to the session, and calls setPaybleAmount, which works out the discounted
 * total and the comma-joined package ids. The buy button checks the email and mobile number and
 * asks for them in a dialog when they fail; otherwise it passes the total and ids to the PayU
 * gateway and closes with RESULT_OK on success.
 */
package com.brilebex;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obvara.packages.paymentGateways.PayUBizPaymentGateway;
import com.obvara.packages.paymentGateways.PaymentStatus;
import com.cytalor.Bean.Profile_bd_bean;
import com.tech.dips.R;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddtoCart extends ParentActivity {


    public static final String TAG = AddtoCart.class.getSimpleName();
    private RecyclerView cartItemList;
    private CartListAdapter cartListAdapter;
    /**
     * Cart rows shown by the adapter; each successful fetch replaces this list as a whole, and
     * setPaybleAmount reads it.
     */
    private ArrayList<Cartlist_Bean> cartList_been;
    private TextView payableAmount;
    private SessionManager sessionManager;
    private String fullName = "";
    private String email = "";
    private String mobileNo = "";
    private String studentId = "";
    /**
     * Discounted total of all cart rows, recomputed by setPaybleAmount and sent to the gateway as
     * the amount to charge; it stays 0 until a cart loads.
     */
    float cartitemamount = 0;
    /**
     * Comma-joined package ids with no trailing comma, e.g. "12,7", built by setPaybleAmount and
     * sent to the gateway; it is null until a cart loads.
     */
    String packageid;
    private TextView tv_noData;
    private RelativeLayout buttons;
    /**
     * Collects the ids written to the session, each followed by a comma, so ids 12 and 7 give
     * "12,7,".
     */
    StringBuilder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addto_cart);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_back);
        buttons = findViewById(R.id.buttons);
        getSupportActionBar().setTitle("My Cart");
        cartItemList = findViewById(R.id.cartitemlist);
        payableAmount = findViewById(R.id.payableamount);
        tv_noData = findViewById(R.id.tv_nodata);
        Button buyPackage = findViewById(R.id.buy_package);
        cartItemList.setLayoutManager(new LinearLayoutManager(AddtoCart.this));
        cartList_been = new ArrayList<>();
        sessionManager = SessionManager.getInstance(this);
        studentId = sessionManager.getStudentId();
        // Reads the cached profile rows; only the first row is used.
        ArrayList<Profile_bd_bean> profile_bd_beans = (ArrayList<Profile_bd_bean>) DatabaseManager.getInstance(getApplication())
                .getMainDatabase().profileDetailsDao().fetchProfileData();
        if (profile_bd_beans.size() > 0) {
            fullName = profile_bd_beans.get(0).FullName;
            email = profile_bd_beans.get(0).Email;
            mobileNo = profile_bd_beans.get(0).MobileNumber;
        } else {

            // With no cached profile, the three fields keep their empty defaults until this
            // asynchronous request answers.
            RestApiController restApiController = RestApiController.getInstance(this);
            restApiController.get(AddtoCart.this, CommonUtils.REST_API + "GetStudentProfileDetails?StudentId=" + studentId, new IResponseListener() {
                @Override
                public void onSuccessResponse(JSONArray response) {

                    try {
                        SessionManager sessionManager = SessionManager.getInstance(AddtoCart.this);
                        // Each object overwrites the fields, so with several rows the last one
                        // wins; name and email also go to the session, the mobile number only to
                        // the field.
                        for (int i = 0; i < response.length(); i++) {
                            JSONObject jsonObject = response.getJSONObject(i);

                            fullName = jsonObject.getString("FullName");
                            sessionManager.setStudentName(fullName);
                            email = jsonObject.getString("Email");
                            sessionManager.setStudentEmail(email);
                            mobileNo = jsonObject.getString("MobileNumber");

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // A failed profile fetch is ignored, and the fields keep whatever values they had.
                @Override
                public void onErrorResponse(String message) {

                }
            }, true);
        }
        // The lambda reads email and mobileNo when tapped, so values set later by the profile
        // request or by the dialog are the ones checked and sent.
        buyPackage.setOnClickListener(view -> {
            if (validation(email, mobileNo)) {
                PayUBizPaymentGateway payUBizPaymentGateway = new PayUBizPaymentGateway();
                // Charges cartitemamount for the ids in packageid; the leading false and the app
                // name from the PayU resources are passed through as they are.
                payUBizPaymentGateway.onCreate(false, AddtoCart.this, cartitemamount, fullName, email, mobileNo, packageid, getString(com.payu.ui.R.string.app_name), new PaymentStatus() {
                    @Override
                    public void onSuccess() {
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(String error) {
                        Toast toast = Toast.makeText(AddtoCart.this, error, Toast.LENGTH_LONG);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        });
        getCartListFromServer();
    }

    /**
     * Returns true only when both the email and the mobile number pass the CommonUtils checks; in
     * every other case it opens the dialog with both inputs made visible and returns false, so the
     * user taps buy again after submitting.
     */
    private boolean validation(String email1, String mobileNo1) {
        if (CommonUtils.isValidEmail(email1) && CommonUtils.isValidMobile(mobileNo1)) {
            if (!CommonUtils.isValidEmail(email1)) {
                //Show alert for Email
                showAlertDialog(false, true);
            } else if (!CommonUtils.isValidMobile(mobileNo1)) {
                //Show alert for MobileNo
                showAlertDialog(true, false);
            } else {
                return true;
            }
        } else {
            //Show alert for email and mobile no.
            showAlertDialog(true, true);
        }
        return false;
    }

    /**
     * The email parameter hides the field of the same name, so the field is written through
     * this.email. Each visible input is stored only when it passes its CommonUtils check; invalid
     * input is dropped without a message, and the dialog closes on submit either way.
     */
    private void showAlertDialog(boolean number, boolean email) {

        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated without a parent because the dialog hosts the view once setView is called.
        View dialogView = inflater.inflate(com.payu.ui.R.layout.custom_dialog, null);
        EditText edt_number = dialogView.findViewById(R.id.edt_number);
        EditText edt_email = dialogView.findViewById(R.id.edt_email);
        if (email)
            edt_email.setVisibility(View.VISIBLE);
        if (number)
            edt_number.setVisibility(View.VISIBLE);
        Button buttonSubmit = dialogView.findViewById(R.id.buttonSubmit);
        Button buttonCancel = dialogView.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(v -> alertDialog.dismiss());
        buttonSubmit.setOnClickListener(v -> {
            if (number && email) {
                if (CommonUtils.isValidMobile(edt_number.getText().toString())) {
                    mobileNo = edt_number.getText().toString();
                }
                if (CommonUtils.isValidEmail(edt_email.getText().toString())) {
                    this.email = edt_email.getText().toString();
                }
                alertDialog.dismiss();
            } else {
                if (number) {
                    if (CommonUtils.isValidMobile(edt_number.getText().toString())) {
                        mobileNo = edt_number.getText().toString();
                    }
                    alertDialog.dismiss();
                } else {
                    if (email) {
                        if (CommonUtils.isValidEmail(edt_email.getText().toString())) {
                            this.email = edt_email.getText().toString();
                        }
                        alertDialog.dismiss();
                    }
                }
            }

        });
        alertDialog.setView(dialogView);
        alertDialog.show();


    }

    /**
     * The server's answer replaces cartList_been. An empty array leaves the list cleared, shows no
     * toast, and gives a total of 0.
     */
    private void getCartListFromServer() {
        String url = CommonUtils.REST_API + "GetCartDetail?partnerid=" + partnerid.PartnerID + "&StudentId=" + studentId;

        RestApiController.getInstance(this).get(AddtoCart.this, url, new IResponseListener() {
            @Override
            public void onSuccessResponse(JSONArray response) {
                cartList_been.clear();
                try {
                    for (int i = 0; i < response.length(); i++) {
                        Gson gson = new Gson();
                        // Gson builds an ArrayList for a Collection type, which lets the result be
                        // assigned to the ArrayList field.
                        Type listOfcartlist_been = new TypeToken<Collection<Cartlist_Bean>>() {
                        }.getType();
                        cartList_been = gson.fromJson(response.toString(), listOfcartlist_been);
                        builder = new StringBuilder();
                        if (cartList_been != null && cartList_been.size() > 0) {
                            getSupportActionBar().setTitle("My Cart (" + cartList_been.size() + ")");
                            for (int j = 0; j < cartList_been.size(); j++) {
                                builder.append(cartList_been.get(j).PackageID + ",");
                            }
                            // Stores the ids with a trailing comma, unlike packageid.
                            sessionManager.setCartItemPAckageid(builder.toString());
                            sessionManager.setCartItemCount(cartList_been.size());
                            cartListAdapter = new CartListAdapter(AddtoCart.this, cartList_been);
                            cartItemList.setAdapter(cartListAdapter);
                        } else {
                            Toast.makeText(AddtoCart.this, "No item Available in Cart !", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Runs after the loop so the total matches the final list; any exception while
                    // parsing or computing the total shows the empty-cart toast instead.
                    setPaybleAmount();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(AddtoCart.this, "No item Available in Cart !", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }


            }

            // On failure the cart is shown as empty: the count is 0, the ids are "NA", the list
            // and buttons are hidden, and the no-data text appears.
            @Override
            public void onErrorResponse(String message) {
                cartList_been.clear();
                cartListAdapter = new CartListAdapter(AddtoCart.this, cartList_been);
                cartItemList.setAdapter(cartListAdapter);
                sessionManager.setCartItemCount(cartList_been.size());
                sessionManager.setCartItemPAckageid("NA");
                tv_noData.setVisibility(View.VISIBLE);
                buttons.setVisibility(View.GONE);
                cartItemList.setVisibility(View.GONE);
                getSupportActionBar().setTitle("My Cart");
            }
        }, true);


    }

    /**
     * Each row adds Price minus Price*DiscountInPercent/100, kept as a float; rows priced 500 at
     * 10% and 200 at 0% give 450 + 200 = 650.0, and ids 12 and 7 give packageid "12,7".
     */
    private void setPaybleAmount() {
        cartitemamount = 0;
        packageid="";
        for (int i = 0; i < cartList_been.size(); i++) {
            double discount = cartList_been.get(i).Price * cartList_been.get(i).DiscountInPercent / 100.0;
            cartitemamount = (float) (cartitemamount + (cartList_been.get(i).Price - discount));
            if (i==0)
                packageid=cartList_been.get(i).PackageID+"";
            else
                packageid+=","+cartList_been.get(i).PackageID;
        }
        payableAmount.setText(String.valueOf(cartitemamount));
    }

    /**
     * Reloads the cart from the server, which rebuilds the list, the session count and ids, and
     * the total.
     */
    public void refreshCart() {
        getCartListFromServer();
    }

    /**
     * The toolbar's up arrow closes the screen; any other item goes to the parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
