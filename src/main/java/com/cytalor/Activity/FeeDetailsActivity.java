/*
 * Shows the user's fee status and starts a payment. onCreate observes two view-model streams, the
 * profile result and the fee transaction list, then starts loading the profile. The profile result
 * reaches setData, which works out the due amount, sets which views are shown and wires the pay
 * button. The button checks the amount against the minimum-payment rules, then validation() makes
 * sure a usable email and mobile number exist, taking them from SessionManager or asking in a
 * dialog, before the payment gateway opens. After a successful payment the profile and receipts
 * are loaded again, so setData runs again with fresh figures.
 */
package com.cytalor.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obvara.packages.paymentGateways.PayUBizPaymentGateway;
import com.obvara.packages.paymentGateways.PaymentStatus;
import com.zenvinex.view.activity.BottomNavigationActivity;
import com.cytalor.Bean.Profile_bd_bean;
import com.cytalor.ViewModel.ProfileViewModel;
import com.tech.dips.R;
import com.zalvitec.Activity.ParentActivity;
import com.zalvitec.prefrence.SessionManager;
import com.zalvitec.util.CommonUtils;
import com.zalvitec.util.ObserverConstants;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FeeDetailsActivity extends ParentActivity {

    public static final String TAG = FeeDetailsActivity.class.getSimpleName();
    private RecyclerView rv_fee_details;
    private Button btn_pay_now;
    private TextView tv_static_fee_transaction, tv_total_amount_paid, tv_total_amount_to_pay, pay_fee_tv_error, tv_fee_details, next_payment_date_tv, pay_fee_tv_static;
    private EditText et_payment_amount;
    /**
     * Start empty and are overwritten from the profile in setData. validation() or the dialog may
     * then replace them, and the pay handler reads these fields again after validation, so the
     * gateway gets the replaced values.
     */
    private String email = "", mobileNo = "";
    private LinearLayout total_amount_paid_ll;
    private ProfileViewModel profileViewModel;
    /**
     * Held in a field so onDestroy can remove this exact observer instance.
     */
    private Observer<ProfileViewModel.ProfileViewData> profileViewDataObserver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_details);
        Toolbar toolbar = findViewById(R.id.toolbar_actionbar);
        setSupportActionBar(toolbar);
        // The toolbar was installed just above, so getSupportActionBar returns that toolbar's
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_white);
        getSupportActionBar().setTitle("Fee Status");
        rv_fee_details = (RecyclerView) findViewById(R.id.rv_fee_details);
        btn_pay_now = (Button) findViewById(R.id.btn_pay_now);
        tv_static_fee_transaction = (TextView) findViewById(R.id.tv_static_fee_transaction);
        et_payment_amount = (EditText) findViewById(R.id.et_payment_amount);
        total_amount_paid_ll = (LinearLayout) findViewById(R.id.total_amount_paid_ll);
        tv_total_amount_paid = (TextView) findViewById(R.id.tv_total_amount_paid);
        tv_total_amount_to_pay = (TextView) findViewById(R.id.tv_total_amount_to_pay);
        pay_fee_tv_error = (TextView) findViewById(R.id.pay_fee_tv_error);
        pay_fee_tv_static = (TextView) findViewById(R.id.pay_fee_tv_static);
        tv_fee_details = (TextView) findViewById(R.id.tv_fee_details);
        next_payment_date_tv = (TextView) findViewById(R.id.next_payment_date_tv);


        profileViewModel = ViewModelProviders.of(this).get(ProfileViewModel.class);
        // type 1: fee details result, 20: loading started, 21: loading finished
        profileViewDataObserver = profileViewData -> {
            if (profileViewData != null) {
                if (profileViewData.type == 1) {
                    // A type-1 result without onSuccess is ignored, and the screen keeps whatever
                    // it showed before.
                    if(profileViewData.onSuccess) {
                        setData(profileViewData.result);
                    }
                } else if (profileViewData.type == ObserverConstants.ProgressDialog.showProgres) {
                    showProgressDialog(true, "Please wait...");
                } else if (profileViewData.type == ObserverConstants.ProgressDialog.dismissProgress) {
                    closeProgressDialog();
                }
            }
        };

        profileViewModel.getProfileModel().observe(this, profileViewDataObserver);

        profileViewModel.feeTransactionModelMutableLiveData.observe(this, list -> {
            // A null or empty list hides both the list and its heading. Otherwise each emission
            // builds a new layout manager and adapter, replacing the previous ones.
            if(list == null || list.size() <= 0) {
                rv_fee_details.setVisibility(View.GONE);
                tv_static_fee_transaction.setVisibility(View.GONE);
            } else {
                rv_fee_details.setVisibility(View.VISIBLE);
                tv_static_fee_transaction.setVisibility(View.VISIBLE);
                rv_fee_details.setHasFixedSize(true);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                rv_fee_details.setLayoutManager(mLayoutManager);
                rv_fee_details.setNestedScrollingEnabled(false);
                rv_fee_details.setAdapter(new FeeTransactionListAdapter(list));
            }
        });

        // Creates an instance of the view model's inner getProfileDetails class bound to
        // profileViewModel and runs it. The result comes back through the profile LiveData
        // observed above.
        profileViewModel.new getProfileDetails().execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (profileViewModel != null) {
            profileViewModel.getProfileModel().removeObserver(profileViewDataObserver);
        }
    }


    private void setData(ArrayList<Profile_bd_bean> result) {
        // A null or empty result changes nothing on screen. Only the first entry is ever read.
        if (result != null && result.size() > 0) {
            if (result.get(0).EnableFeeView) {

                // On a forced-payment visit the receipt list is not fetched here; it is fetched
                // only after a payment succeeds.
                if(!getIntent().getBooleanExtra("isForcePayment", false)) {
                    profileViewModel.getFeeReceipts();
                }

                if (result.get(0).TotalAmount > 0) {
                    tv_total_amount_paid.setText(Html.fromHtml("<b> Amount Paid : </b>" + result.get(0).AmountPaid));
                    // Integer arithmetic: for example, TotalAmount 10000 minus (DiscountInAmount
                    // 1000 plus AmountPaid 4000) gives a due of 5000, and the amount box is
                    // pre-filled with it.
                    int dueAmount = result.get(0).TotalAmount - (result.get(0).DiscountInAmount + result.get(0).AmountPaid);
                    tv_total_amount_to_pay.setText(Html.fromHtml("<b> Due Amount  : </b>" + dueAmount));

                    tv_fee_details.setVisibility(View.VISIBLE);
                    total_amount_paid_ll.setVisibility(View.VISIBLE);
                    if (dueAmount > 0) {
                        et_payment_amount.setVisibility(View.VISIBLE);
                        et_payment_amount.setText("" + dueAmount);
                        btn_pay_now.setVisibility(View.VISIBLE);
                        pay_fee_tv_static.setVisibility(View.VISIBLE);
                        next_payment_date_tv.setVisibility(View.VISIBLE);
                        if (result.get(0).NextPaymentDate != null && !result.get(0).NextPaymentDate.isEmpty()) {
                            // Formatting today and parsing it back drops the time of day, so
                            // compareTo compares whole days. A result above zero means today is
                            // later than NextPaymentDate. A date that fails to parse only prints
                            // the stack trace and shows no message.
                            String date = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            try {
                                Date strDate = sdf.parse(date);
                                Date strDate1 = sdf.parse(result.get(0).NextPaymentDate);
                                if (strDate != null && strDate.compareTo(strDate1) > 0) {
                                    tv_fee_details.setText("Your Payment Date crossed " + result.get(0).NextPaymentDate);
                                    tv_fee_details.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Before any payment there is no meaningful next date, so the line says
                        // the first amount is unpaid instead.
                        if (result.get(0).AmountPaid == 0) {
                            next_payment_date_tv.setText("Your first payable amount is not Paid yet");
                        } else {
                            next_payment_date_tv.setText("Next Payment Date : " + result.get(0).NextPaymentDate);
                        }
                        CommonUtils.blink(next_payment_date_tv);

                    } else {
                        // Nothing is left to pay, so the date line, pay button and its label are
                        // hidden.
                        next_payment_date_tv.setVisibility(View.GONE);
                        btn_pay_now.setVisibility(View.GONE);
                        pay_fee_tv_static.setVisibility(View.GONE);

                    }

                    email = result.get(0).Email;
                    mobileNo = result.get(0).MobileNumber;

                    // Set again on every setData call, replacing the old listener, so it always
                    // uses the dueAmount and result from the latest profile load.
                    btn_pay_now.setOnClickListener(v -> {
                        String payment_amount = et_payment_amount.getText().toString();
                        pay_fee_tv_error.setVisibility(View.GONE);
                        // The checks run in order and stop at the first failure: blank, more than
                        // the due amount, below FirstTxnAmount on a first payment, below
                        // PercentageOfRemainingAmt when that is larger than OthrMinPayment, and
                        // then the OthrMinPayment rule. On most failures the box is reset to the
                        // minimum, so pressing pay again passes that check.
                        if (dueAmount > 0) {
                            if (payment_amount.isEmpty()) {
                                et_payment_amount.setError("Amount can't be blank ");
                            } else if (Integer.parseInt(payment_amount) > dueAmount) {

                                setPaymentError(" * You can't pay more than " + dueAmount);
                            } else if (result.get(0).AmountPaid < 1 && Integer.parseInt(payment_amount) < result.get(0).FirstTxnAmount) {
                                et_payment_amount.setText("" + result.get(0).FirstTxnAmount);
                                setPaymentError(" * You Need to Pay minimum amount " + result.get(0).FirstTxnAmount);
                            } else if (result.get(0).PercentageOfRemainingAmt > result.get(0).OthrMinPayment && Integer.parseInt(payment_amount) < result.get(0).PercentageOfRemainingAmt) {
                                setPaymentError("* You Need to Pay minimum amount " + result.get(0).PercentageOfRemainingAmt);
                                et_payment_amount.setText("" + result.get(0).PercentageOfRemainingAmt);
                            } else {
                                // For example, with due 5000 and OthrMinPayment 1000, an entry of
                                // 800 is raised to 1000 and 1200 goes through. With due 600 and
                                // OthrMinPayment 1000 the full 600 is required.
                                if (dueAmount > result.get(0).OthrMinPayment) {
                                    if (Integer.parseInt(payment_amount) < result.get(0).OthrMinPayment) {
                                        setPaymentError("* You Need to Pay minimum amount " + result.get(0).OthrMinPayment);
                                        et_payment_amount.setText("" + result.get(0).OthrMinPayment);
                                        return;
                                    }
                                } else {
                                    if (Integer.parseInt(payment_amount) < dueAmount) {
                                        setPaymentError("* You Need to Pay minimum amount " + dueAmount);
                                        et_payment_amount.setText("" + dueAmount);
                                        return;
                                    }
                                }
                                // When this returns false a dialog has opened. Saving it only
                                // stores the contact details, so the user has to press pay again.
                                if (validation(email, mobileNo)) {
                                    PayUBizPaymentGateway payUBizPaymentGateway = new PayUBizPaymentGateway();
                                    // The typed amount is parsed as a double, rounded to two
                                    // places by CommonUtils.round, then turned into a float, so
                                    // "1200" becomes 1200.0.
                                    payUBizPaymentGateway.onCreate(true, FeeDetailsActivity.this,
                                            Float.parseFloat(String.valueOf(CommonUtils.round(Double.parseDouble(payment_amount), 2))),
                                            result.get(0).FullName, email, mobileNo, "", getString(com.payu.ui.R.string.app_name),
                                            new PaymentStatus() {
                                                @Override
                                                public void onSuccess() {
                                                    // Reloading the profile runs setData again, which
                                                    // recomputes the due amount and rewires this button;
                                                    // the receipts list is refreshed too.
                                                    profileViewModel.new getProfileDetails().execute();
                                                    profileViewModel.getFeeReceipts();
                                                }

                                                @Override
                                                public void onError(String message) {
                                                    Toast t = Toast.makeText(FeeDetailsActivity.this, message, Toast.LENGTH_LONG);
                                                    t.setGravity(Gravity.CENTER, 0, 0);
                                                    t.show();
                                                }
                                            });
                                }
                            }

                        }
                    });
                } else {
                    // Fee view is enabled but no total is set, so only the message to contact the
                    // admin is shown.
                    next_payment_date_tv.setVisibility(View.GONE);
                    tv_fee_details.setText("Contact your Admin for Fee Details");
                    tv_fee_details.setVisibility(View.VISIBLE);
                    total_amount_paid_ll.setVisibility(View.GONE);
                    btn_pay_now.setVisibility(View.GONE);
                    et_payment_amount.setVisibility(View.GONE);
                    pay_fee_tv_static.setVisibility(View.GONE);

                }
            } else {
                // Fee view is disabled for this profile, so every fee element is hidden.
                next_payment_date_tv.setVisibility(View.GONE);
                tv_fee_details.setVisibility(View.GONE);
                total_amount_paid_ll.setVisibility(View.GONE);
                btn_pay_now.setVisibility(View.GONE);
                et_payment_amount.setVisibility(View.GONE);
                pay_fee_tv_static.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Returns true when a valid email and mobile are available, replacing bad values in the fields
     * with SessionManager's. If both arguments are invalid, both fields are replaced and the
     * dialog asks for both when either stored value is still invalid. If only one is invalid, only
     * that one is replaced and asked for.
     */
    private boolean validation(String email, String mobileNo) {
        if (!CommonUtils.isValidEmail(email) || !CommonUtils.isValidMobile(mobileNo)) {
            if (!CommonUtils.isValidEmail(email) && !CommonUtils.isValidMobile(mobileNo)) {
                this.email = SessionManager.getInstance(this).getEmail();
                this.mobileNo = SessionManager.getInstance(this).getNumber();
                if (!CommonUtils.isValidEmail(SessionManager.getInstance(this).getEmail()) || !CommonUtils.isValidMobile(SessionManager.getInstance(this).getNumber())) {
                    showAlertDialog(true, true);
                    return false;
                }
            } else if (!CommonUtils.isValidEmail(email)) {
                this.email = SessionManager.getInstance(this).getEmail();
                if (!CommonUtils.isValidEmail(SessionManager.getInstance(this).getEmail())) {
                    showAlertDialog(false, true);
                    return false;
                }
            } else if (!CommonUtils.isValidMobile(mobileNo)) {
                this.mobileNo = SessionManager.getInstance(this).getNumber();
                if (!CommonUtils.isValidMobile(SessionManager.getInstance(this).getNumber())) {
                    showAlertDialog(true, false);
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * The first flag shows the number box and the second shows the email box. Submit checks only
     * the boxes that are shown, then stores the values in the fields and in SessionManager and
     * closes the dialog without starting a payment. Cancel closes the dialog and changes nothing.
     */
    private void showAlertDialog(boolean enabledNumberEdit, boolean enabledEmailEdit) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        LayoutInflater factory = getLayoutInflater();
        final View view = factory.inflate(com.payu.ui.R.layout.custom_dialog, null);

        final EditText enabledNumber = view.findViewById(R.id.edt_number);
        final EditText enabledEmail = view.findViewById(R.id.edt_email);

        if (enabledEmailEdit) {
            enabledEmail.setVisibility(View.VISIBLE);
        }
        if (enabledNumberEdit) {
            enabledNumber.setVisibility(View.VISIBLE);
        }

        Button submit = view.findViewById(R.id.buttonSubmit);
        Button cancel = view.findViewById(R.id.buttonCancel);

        cancel.setOnClickListener(view1 -> dialog.dismiss());

        submit.setOnClickListener(view1 -> {
            if (enabledNumberEdit && enabledEmailEdit) {
                if (!CommonUtils.isValidMobile(enabledNumber.getText().toString()) || !CommonUtils.isValidEmail(enabledEmail.getText().toString())) {
                    Toast.makeText(this, "Please enter valid number and email", Toast.LENGTH_SHORT).show();
                } else {
                    mobileNo = enabledNumber.getText().toString();
                    email = enabledEmail.getText().toString();
                    SessionManager.getInstance(this).setEmailandNumberForPayment(email, mobileNo);
                    dialog.dismiss();
                }

            } else if (enabledNumberEdit) {
                if (!CommonUtils.isValidMobile(enabledNumber.getText().toString())) {
                    Toast.makeText(this, "Please enter valid number", Toast.LENGTH_SHORT).show();
                } else {
                    mobileNo = enabledNumber.getText().toString();
                    SessionManager.getInstance(this).setEmailandNumberForPayment(email, mobileNo);
                    dialog.dismiss();
                }

            } else if (enabledEmailEdit) {
                if (!CommonUtils.isValidEmail(enabledEmail.getText().toString())) {
                    Toast.makeText(this, "Please enter valid email", Toast.LENGTH_SHORT).show();
                } else {
                    email = enabledEmail.getText().toString();
                    SessionManager.getInstance(this).setEmailandNumberForPayment(email, mobileNo);
                    dialog.dismiss();
                }
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    private void setPaymentError(String errorMsg) {
        pay_fee_tv_error.setVisibility(View.VISIBLE);
        pay_fee_tv_error.setText(errorMsg);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int menuId = item.getItemId();
        // The home arrow finishes the activity, and the call still goes on to the superclass
        // handler.
        if (menuId == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed has already finished this activity. While the session says fee is
        // due, the whole process is ended; a forced-payment visit that is no longer due goes on to
        // BottomNavigationActivity instead.
        if (SessionManager.getInstance(this).getIsFeeDue()) {
            System.exit(0);
        } else if (!SessionManager.getInstance(this).getIsFeeDue() && getIntent().getBooleanExtra("isForcePayment", false)) {
            Intent intent = new Intent(FeeDetailsActivity.this, BottomNavigationActivity.class);
            intent.putExtra("position", -1);
            startActivity(intent);
            finish();
        }
    }

}
