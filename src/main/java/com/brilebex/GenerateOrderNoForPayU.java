/*
 * Declares entry points for a PayU payment: one before launching payment, one to launch the flow,
 * and one after payment that reports back through OnSuccessOrder. The constructor keeps the
 * calling Activity and creates its own AppPreference.
 */
package com.brilebex;

import android.app.Activity;
import android.content.Context;

public class GenerateOrderNoForPayU {

    private final AppPreference mAppPreference;
    private final Activity activity;

    /**
     * Callback for the after-payment step, receiving a single string result.
     */
    public interface OnSuccessOrder {
        void onSuccessS(String s);
    }

    public GenerateOrderNoForPayU(Activity activity) {
        this.activity = activity;
        this.mAppPreference = new AppPreference();
    }

    /**
     * Takes the amount both as text (paymoney) and as a float (temppaymoney), plus the payer
     * details; payMentFromCart marks whether payment started from the cart.
     */
    public void onCreate(final boolean payMentFromCart, final Context context, final String paymoney,
                         final float temppaymoney, final String strid1, final String strPaymentMode,
                         final String Email, final String Mobile, final String firstname) {

    }

    private void launchPayUMoneyFlow(String paymoney, String strid1, String strPaymentMode,
                                     String Email, String Mobile, String firstname, String generateorder) {

    }

    /**
     * Takes the gateway's result fields (key, txnId, amount, the udf1–udf5 extras and status)
     * together with the callback that should receive the outcome.
     */
    public void afterPayment(final boolean payMentFromCart, final Context context, final String key, final String txnId, final String amount, final String productInfo, final String fName, final String emailId, final String contactString, final String udf1, final String udf2, final String udf3, final String udf4, final String udf5, final String mCardNumberNetBanking, final String status, final OnSuccessOrder onSuccessOrder) {

    }
}
