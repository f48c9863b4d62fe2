/*
 * Listens for the SMS Retriever broadcast and passes its result to smsBroadcastReceiverListener: a
 * successful status hands over the consent intent, a timeout calls onFailure, and any other status
 * code is ignored. The lateinit listener must be assigned before a broadcast arrives, or reading
 * it throws.
 */
package com.login.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    lateinit var smsBroadcastReceiverListener: SmsBroadcastReceiverListener

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            // The extras bundle and the status are both asserted with !!, so a matching broadcast
            // that lacks either throws here.
            val status = extras!![SmsRetriever.EXTRA_STATUS] as Status?

            when (status!!.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Hand over the user consent intent for the received SMS
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onSuccess(consentIntent)
                }
                CommonStatusCodes.TIMEOUT ->
                    // Waiting for SMS timed out
                    smsBroadcastReceiverListener.onFailure()
            }
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(consentIntent: Intent?)
        fun onFailure()
    }
}
