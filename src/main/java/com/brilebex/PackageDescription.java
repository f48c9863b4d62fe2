/*
 * Shows one package's details and lets the student add it to the cart or pay for it. onCreate
 * reads the package from the launching intent, fills the views, works out the discounted payable
 * amount, and gets name, email and mobile from the first local profile row or, if there is none,
 * from the profile REST endpoint. The buy button runs validation, which may swap in session values
 * or open a dialog to collect them, before starting the PayU payment for payableAmount; a
 * successful payment finishes with RESULT_OK. The add-to-cart button posts the package and, on
 * success or when it is already in the cart, replaces this screen with the cart screen.
 */
package com.brilebex;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.obvara.packages.paymentGateways.PayUBizPaymentGateway;
import com.obvara.packages.paymentGateways.PaymentStatus;
import com.syvelio.model.BuyPackageModel;
import com.cytalor.Bean.Profile_bd_bean;
import com.tech.dips.R;
import com.tech.restapi.IResponseListener;
import com.tech.restapi.IResponseListenerNew;
import com.tech.restapi.RestApiController;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.DatabaseManager;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.partnerid;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackageDescription extends ParentActivity {

    public static final String TAG = PackageDescription.class.getSimpleName();
    /**
     * Price minus the percentage discount, set once in onCreate; it is shown rounded to two places
     * and is also the amount handed to the payment gateway.
     */
    private double payableAmount;
    private BuyPackageModel myOrderList_bean;
    /**
     * These start empty and are filled from the cached profile row or later by the profile
     * response. validation and the dialog may overwrite email and mobileNo, and the values current
     * at the moment of the buy click are what the gateway receives.
     */
    private String fullName = "", email = "", mobileNo = "", studentId = "";
    private TextView buyPackage, titletext, priceTV, offOnPriceTV, offTV, details, highlightedpoint_1, highlightedpoint_2, highlightedpoint_3, highlightedpoint_4, key_features, addtocart, subjectname, examname, coursename;
    private ImageView coverimageView;
    private LinearLayout discountlaypot;
    private ImageView cart_btn, backbtn;
    private TextView cart_counter, title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_package_description);


        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        SessionManager sessionManager = SessionManager.getInstance(this);


        studentId = sessionManager.getStudentId();

        cart_btn = findViewById(R.id.cart_btn);
        backbtn = findViewById(R.id.backbtn);
        discountlaypot = findViewById(R.id.discount_laypot);
        cart_counter = findViewById(R.id.cart_counter);
         highlightedpoint_1 = findViewById(R.id.highlighted_point_of_package1);
         highlightedpoint_2 = findViewById(R.id.highlighted_point_of_package2);
         highlightedpoint_3 = findViewById(R.id.highlighted_point_of_package3);
         highlightedpoint_4 = findViewById(R.id.highlighted_point_of_package4);
         key_features = findViewById(R.id.highlighted_key_features);
        subjectname = findViewById(R.id.subject_name);
        coursename = findViewById(R.id.course_name);
        examname = findViewById(R.id.exam_name);
        title = findViewById(R.id.toolbar_title);
        titletext = findViewById(R.id.title_textView);
        priceTV = findViewById(R.id.original_price_textView);
        offOnPriceTV = findViewById(R.id.discount_price_textView);
        offTV = findViewById(R.id.discount_percentage_textView);
        details = findViewById(R.id.details_textView);
        addtocart = findViewById(R.id.addtocart);
        buyPackage = findViewById(R.id.buy_package);
        coverimageView = findViewById(R.id.cover_imageView);

        // OR-ing keeps the TextView's existing paint flags and only adds the strike-through.
        priceTV.setPaintFlags(priceTV.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //strike the TextView

        // The buy page sends a BuyPackageModel under "package"; My Orders' lists send a
        // MyOrderlist_Bean under "packagebean", from which the fields this screen reads are built.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // When there are extras, this default is replaced by the "package" parcelable, and
        // getParcelable returns null if that key is absent, which leads into the fallback below.
        myOrderList_bean = new BuyPackageModel();
        if (bundle != null) {
            myOrderList_bean = bundle.getParcelable("package");
        }
        if (myOrderList_bean == null) {
            // Converting an order bean: a Price of 0 marks the package free, and the four lines
            // are set to empty so none of the highlighted points or the key features header become
            // visible. Subject, exam and course names are not set here.
            MyOrderlist_Bean order = (MyOrderlist_Bean) bundle.getSerializable("packagebean");
            myOrderList_bean = new BuyPackageModel();
            myOrderList_bean.setPackageID("" + order.PackageID);
            myOrderList_bean.setName(order.Name);
            myOrderList_bean.setDescription(order.Description);
            myOrderList_bean.setImage(order.File);
            myOrderList_bean.setPrice((float) order.Price);
            myOrderList_bean.setDiscountInPercent((float) order.Discount);
            myOrderList_bean.setIsFree(order.Price == 0);
            myOrderList_bean.setLine1("");
            myOrderList_bean.setLine2("");
            myOrderList_bean.setLine3("");
            myOrderList_bean.setLine4("");
        }

        subjectname.setText("* " + myOrderList_bean.getSubjectname());
        examname.setText("* " + myOrderList_bean.getExamname());
        coursename.setText("* " + myOrderList_bean.getCoursename());



        // The badge is hidden when the cart is empty and otherwise shows the stored count as text.
        int cartitemcount = sessionManager.getCartItemCount();
        if (cartitemcount == 0) {
            cart_counter.setVisibility(View.GONE);
        } else {
            cart_counter.setVisibility(View.VISIBLE);
            cart_counter.setText(cartitemcount + "");

        }

        title.setText(myOrderList_bean.getName());
        titletext.setText(myOrderList_bean.getName());

        // The description is rendered as HTML unless it is blank after trimming or is the literal
        // text "null", in either case the fixed fallback message is shown.
        if (!( myOrderList_bean.getDescription().trim().equalsIgnoreCase("") ) && !( myOrderList_bean.getDescription().equalsIgnoreCase("null") ) && !( myOrderList_bean.getDescription().equals(null) )){
            details.setText(Html.fromHtml(myOrderList_bean.getDescription()));
        } else {
            details.setText("No Overview Available for this Package.");
        }

        // Each non-blank line makes its own bullet row visible and also reveals the shared key
        // features header, so the header appears only if at least one of the four lines has text.
        if (!( myOrderList_bean.getLine1().trim().equalsIgnoreCase("") )){
            highlightedpoint_1.setText(Html.fromHtml("&#8226; " + " " + myOrderList_bean.getLine1()));
            highlightedpoint_1.setVisibility(View.VISIBLE);
            key_features.setVisibility(View.VISIBLE);
        }
        if (!( myOrderList_bean.getLine2().trim().equalsIgnoreCase("") )){
            highlightedpoint_2.setText(Html.fromHtml("&#8226; " + " "  + myOrderList_bean.getLine2()));
            highlightedpoint_2.setVisibility(View.VISIBLE);
            key_features.setVisibility(View.VISIBLE);
        }
        if (!( myOrderList_bean.getLine3().trim().equalsIgnoreCase("") )){
            highlightedpoint_3.setText(Html.fromHtml("&#8226; " + " "  + myOrderList_bean.getLine3()));
            highlightedpoint_3.setVisibility(View.VISIBLE);
            key_features.setVisibility(View.VISIBLE);
        }
        if (!( myOrderList_bean.getLine4().trim().equalsIgnoreCase("") )){
            highlightedpoint_4.setText(Html.fromHtml("&#8226; " + " "  + myOrderList_bean.getLine4()));
            highlightedpoint_4.setVisibility(View.VISIBLE);
            key_features.setVisibility(View.VISIBLE);
        }

        priceTV.setText("" + myOrderList_bean.getPrice());
        // Worked example: price 500 with 20 percent gives discount 100 and payableAmount 400. The
        // product is computed in float and only then widened to double.
        double discount = myOrderList_bean.getPrice() * myOrderList_bean.getDiscountInPercent() / 100.0F;
        payableAmount = ( myOrderList_bean.getPrice() - discount );
        offOnPriceTV.setText("" + CommonUtils.round(payableAmount, 2));

        // The int cast truncates, so a 12.5 percent discount reads "12% off". The whole discount
        // block is hidden when the percentage is exactly 0.
        offTV.setText((int) myOrderList_bean.getDiscountInPercent() + "% off");
        if (myOrderList_bean.getDiscountInPercent() == 0) {
            discountlaypot.setVisibility(View.GONE);
        } else {
            discountlaypot.setVisibility(View.VISIBLE);
        }

        // Free packages only get the enroll label here; the buy click handler below is the same
        // for free and paid packages.
        if (myOrderList_bean.getIsFree()) {
            buyPackage.setText(R.string.enroll);
        }

        // Only images whose path starts with "http" in any letter case are loaded through Glide,
        // with book_cover as both placeholder and error image; any other value shows book_cover
        // directly.
        if (myOrderList_bean.getImage().toLowerCase().startsWith("http")) {
            Glide.with(this).load(myOrderList_bean.getImage()).placeholder(R.drawable.book_cover).error(R.drawable.book_cover).into(coverimageView);
        } else {
            coverimageView.setImageResource(R.drawable.book_cover);
        }

        DatabaseManager databaseManager = DatabaseManager.getInstance(getApplication());

        // Only the first cached row is used. With no rows the request goes out and the
        // getStudentProfileInfo listener fills the three fields when the response arrives.
        ArrayList<Profile_bd_bean> profile_bd_bean_list = (ArrayList<Profile_bd_bean>) databaseManager.getMainDatabase().profileDetailsDao().fetchProfileData();

        if (profile_bd_bean_list.size() > 0) {
            fullName = profile_bd_bean_list.get(0).FullName;
            email = profile_bd_bean_list.get(0).Email;
            mobileNo = profile_bd_bean_list.get(0).MobileNumber;
        } else {
            String url = CommonUtils.REST_API + "GetStudentProfileDetails?StudentId=" + studentId;

            RestApiController.getInstance(PackageDescription.this).get(PackageDescription.this, url, getStudentProfileInfo, true);
        }

        // Free packages are refused with a toast; only paid ones are posted to the cart.
        addtocart.setOnClickListener(view -> {
            if (!( myOrderList_bean.getIsFree() )){
                addItemInCart();
            } else {
                Toast.makeText(this, "You Can't add free package to cart", Toast.LENGTH_SHORT).show(); }
        });

        backbtn.setOnClickListener( v -> {
            finish();
        });

        // Opens the cart on top of this screen without finishing it, unlike the add-to-cart
        // success path.
        cart_btn.setOnClickListener(v -> {
            startActivity(new Intent(this, AddtoCart.class));
        });

        buyPackage.setOnClickListener(view -> {
            // When validation returns false it has already shown the dialog, and saving the dialog
            // does not start payment, so the user must tap buy again.
            if (validation(email, mobileNo)) {
                // The amount is rounded, turned into a string and parsed back to float; for
                // example payableAmount 400 becomes 400.0f. The package id is passed as a string
                // and the app name comes from the payment library's resources.
                new PayUBizPaymentGateway().onCreate(false, this,
                        Float.parseFloat(String.valueOf(CommonUtils.round(payableAmount, 2))), fullName, email, mobileNo, "" + myOrderList_bean.getPackageID(), getString(com.payu.ui.R.string.app_name), new PaymentStatus() {
                            @Override
                            public void onSuccess() {
                                // RESULT_OK tells the launching screen the purchase succeeded
                                // before this screen closes.
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onError(String error) {
                                // Gateway errors are shown as a long, centred toast and the screen
                                // stays open so the user can retry.
                                Toast toast = Toast.makeText(PackageDescription.this, error, Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
            }
        });


    }

    private void addItemInCart() {
        String url = CommonUtils.REST_API + "AddToCartPackage";
        IResponseListenerNew responseListenerNew = new IResponseListenerNew() {
            @Override
            public void onSuccessResponse(JSONObject response) {
                try {
                    String status = response.optString("Status");
                    String message = response.optString("Message");
                    // Status "1", or the server reporting the package as already selected
                    // (compared ignoring case), both count as success. The screen is finished and
                    // the cart opened, so back does not return here. Other replies and error
                    // responses do nothing.
                    if (status.trim().equalsIgnoreCase("1") || message.equalsIgnoreCase("Package is already selected")) {
                        Intent intent = new Intent(PackageDescription.this, AddtoCart.class);
                        finish();
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(String errormsg) {

            }
        };
        RestApiController controller = RestApiController.getInstance(this);
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("partnerid", partnerid.PartnerID);
        jsonParams.put("StudentId", studentId);
        jsonParams.put("PackageId", myOrderList_bean.getPackageID());
        // IsFree is sent as 1 or 0; through the add-to-cart button only paid packages reach this
        // call, so it is 0 there.
        jsonParams.put("IsFree", myOrderList_bean.getIsFree()?1:0);
        controller.post(this, url, jsonParams, responseListenerNew);
    }


    /**
     * Every row of the response is read in turn, so the last row's values win. Name, email and
     * photo are also stored in the session, but the mobile number is kept only in the field. If a
     * key is missing, getString throws and the remaining keys of that row are skipped.
     */
    IResponseListener getStudentProfileInfo = new IResponseListener() {
        @Override
        public void onSuccessResponse(JSONArray jsonArray) {
            try {
                SessionManager sessionManager = SessionManager.getInstance(PackageDescription.this);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    fullName = jsonObject.getString("FullName");
                    sessionManager.setStudentName(fullName);
                    email = jsonObject.getString("Email");
                    sessionManager.setStudentEmail(email);
                    sessionManager.setStudentImage(jsonObject.getString("Photo"));
                    mobileNo = jsonObject.getString("MobileNumber");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onErrorResponse(String response) {

        }
    };

    /**
     * Returns true when both arguments pass their checks. Otherwise both fields are replaced by
     * the session email and number, and if either of those fails the dialog opens asking for both
     * and false is returned.
     */
    private boolean validation(String email_id, String mobile) {
        if (CommonUtils.isValidEmail(email_id) && CommonUtils.isValidMobile(mobile)) {

            if (!( CommonUtils.isValidEmail(email_id) )) {
                email = SessionManager.getInstance(this).getEmail();
                if (!( CommonUtils.isValidEmail(SessionManager.getInstance(this).getEmail()) )) {
                    showalertdialog(false, true);
                    return false;
                }
            }
            else if (!( CommonUtils.isValidMobile(mobile) )) {
                mobileNo = SessionManager.getInstance(this).getNumber();
                if (!( CommonUtils.isValidMobile(SessionManager.getInstance(this).getNumber()) )) {
                    showalertdialog(true, false);
                    return false;
                }
            }
        } else {
            email = SessionManager.getInstance(this).getEmail();
            mobileNo = SessionManager.getInstance(this).getNumber();
            if (!( CommonUtils.isValidEmail(SessionManager.getInstance(this).getEmail()) ) || !( CommonUtils.isValidMobile(SessionManager.getInstance(this).getNumber()) )) {
                showalertdialog(true, true);
                return false;
            }
        }
        return true;
    }

    /**
     * The two flags choose which inputs are shown and which are checked on submit. A valid submit
     * writes the fields and saves both values to the session through setEmailandNumberForPayment,
     * then closes the dialog; invalid input leaves it open with a toast.
     */
    private void showalertdialog(boolean isNumberFocused, boolean isEmailFocused) {

        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(com.payu.ui.R.layout.custom_dialog, null);
        EditText edtNumber = dialogView.findViewById(R.id.edt_number);
        EditText edtEmail = dialogView.findViewById(R.id.edt_email);

        if (isEmailFocused) {
            edtEmail.setVisibility(View.VISIBLE);
        }

        if (isNumberFocused) {
            edtNumber.setVisibility(View.VISIBLE);
        }

        Button btnSubmit = dialogView.findViewById(R.id.buttonSubmit);
        Button btnCancle = dialogView.findViewById(R.id.buttonCancel);

        btnCancle.setOnClickListener(view -> {
            alertDialog.dismiss();
        });

        btnSubmit.setOnClickListener(view -> {
            // The case with both flags must be tested first, because the single-flag branches
            // would otherwise accept just one value.
            if (isNumberFocused && isEmailFocused) {
                if (CommonUtils.isValidMobile(edtNumber.getText().toString()) && CommonUtils.isValidEmail(edtEmail.getText().toString())) {
                    mobileNo = edtNumber.getText().toString();
                    email = edtEmail.getText().toString();
                    SessionManager.getInstance(this).setEmailandNumberForPayment(email, mobileNo);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(this, "Please enter valid number and email", Toast.LENGTH_SHORT).show();
                }
            }
            else if (isNumberFocused) {
                if (CommonUtils.isValidMobile(edtNumber.getText().toString())) {
                    mobileNo = edtNumber.getText().toString();
                    // Only the number was asked for, so the current email field is saved together
                    // with the new number.
                    SessionManager.getInstance(this).setEmailandNumberForPayment(email, mobileNo);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(this, "Please enter valid number", Toast.LENGTH_SHORT).show();
                }
            }
            else if (isEmailFocused) {
                if (CommonUtils.isValidEmail(edtEmail.getText().toString())) {
                    email = edtEmail.getText().toString();
                    SessionManager.getInstance(this).setEmailandNumberForPayment(email, mobileNo);
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                }
            }
        });
        alertDialog.setView(dialogView);
        alertDialog.show();
    }
}
