package com.obvara.packages.paymentGateways;

import android.content.Intent;

import com.payu.base.models.PayUPaymentParams;
import com.payu.ui.SdkUiInitializer;
import com.tech.dips.AppTestBase;
import com.zalvitec.prefrence.SessionManager;
import com.zenvinex.view.activity.BottomNavigationActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base of the tests that pay: PayU's checkout (the served SDK) keeps the app's listener and the payment's
 * fields; no PayU server answers here, so a payment completes only when the test itself answers for PayU.
 */
public abstract class PayUTestBase extends AppTestBase {

    @Before
    public void forgetCheckout() {
        SdkUiInitializer.a = null;
        SdkUiInitializer.b = null;
    }

    protected static BottomNavigationActivity home(String studentId) {
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).createLoginSession(studentId);
        return Robolectric.buildActivity(BottomNavigationActivity.class, new Intent().putExtra("position", -1)).setup().get();
    }

    /** The payment the app handed to PayU's checkout, once it has opened. */
    protected static PayUPaymentParams checkout() {
        waitUntil(() -> SdkUiInitializer.a != null && SdkUiInitializer.b != null);
        return SdkUiInitializer.a.getPayUPaymentParams();
    }

    /** Answers for PayU: the checkout's payment succeeded or failed, as PayU's response would say. */
    protected static void payUAnswers(boolean success) {
        PayUPaymentParams payment = checkout();
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("txnid", payment.getTransactionId());
        fields.put("amount", payment.getAmount());
        fields.put("status", success ? "success" : "failure");
        fields.put("bank_ref_num", "BRN" + payment.getTransactionId());
        fields.put("payment_source", "payu");
        fields.put("mode", "CC");
        HashMap<String, Object> response = new HashMap<>();
        response.put("payuResponse", new com.google.gson.Gson().toJson(fields));
        if (success) {
            SdkUiInitializer.b.onPaymentSuccess(response);
        } else {
            SdkUiInitializer.b.onPaymentFailure(response);
        }
    }
}
