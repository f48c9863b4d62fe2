/*
 * Lets the user enter a six-digit one-time code, checks it with a GET request, and on success
 * stores login data in the session and opens BottomNavigationActivity. A one-minute countdown dims
 * the resend link, which gets no click listener until the countdown ends. SMS User Consent is
 * started in init and the receiver is registered in onStart. When a matching SMS arrives, the
 * receiver launches the consent screen. onActivityResult then pulls six digits from the approved
 * message, fills the field and verifies without a tap on submit.
 */
package com.login.Activity

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.login.util.SmsBroadcastReceiver
import com.zenvinex.view.activity.BottomNavigationActivity
import com.tech.dips.R
import com.tech.internetconnection.Connection
import com.tech.restapi.IResponseListener
import com.tech.restapi.RestApiController
import com.zalvitec.Activity.ParentActivity
import com.zalvitec.prefrence.SessionManager
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.partnerid
import org.json.JSONArray

class VerificationCode : ParentActivity(), View.OnClickListener {
    private var etOtp: EditText? = null
    private var message: String? = null
    private var studentID: String? = null
    private var receiveStudentID: String? = null
    private var otpUser: String? = null
    private var session: SessionManager? = null
    private var status: String? = null
    private var submit: Button? = null
    private var otpTimer: TextView? = null
    private var resendOtp: TextView? = null
    /**
     * Set true on the first tick and never reset, so onResume starts the timer only before it has
     * ticked; a resend restarts it directly.
     */
    private var isTimerStarted = false
    private var smsBroadcastReceiver: SmsBroadcastReceiver? = null

    companion object {
        const val TAG = "SMS_USER_CONSENT"
        /**
         * Identifies the consent screen's result in onActivityResult.
         */
        const val REQ_USER_CONSENT = 100
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Pan mode keeps the window from resizing when the keyboard opens, so the layout listener
        // below can compare the root height with the visible frame.
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        super.onCreate(savedInstanceState)
        if (supportActionBar != null) {
            supportActionBar!!.hide()
        }
        setContentView(R.layout.verification_code)
        init()
    }

    private  fun init() {
        etOtp = findViewById(R.id.etOtp)
        resendOtp = findViewById<TextView>(R.id.resend_otp)
        otpTimer = findViewById(R.id.otp_timer)
        // Read once here and sent as StudentId in both the verify and resend requests.
        studentID = SessionManager.getInstance(this).studentId
        session = SessionManager.getInstance(applicationContext)
        submit = findViewById(R.id.otpSubmit)
        val backToLogin: TextView = findViewById(R.id.back_to_login)
         // Consent listening begins before onStart registers the receiver that gets the
         // SMS_RETRIEVED_ACTION broadcast.
         startSmsUserConsent()

        // Return to full screen once the soft keyboard is no longer shown
        etOtp?.viewTreeObserver?.addOnGlobalLayoutListener {
            val rect = Rect()
            findViewById<View>(android.R.id.content).rootView.getWindowVisibleDisplayFrame(rect)
            // Root 2000 px with frame bottom 2000 gives 0, so the keyboard is hidden and full
            // screen is restored; frame bottom 1200 gives 800, and nothing is done.
            val heightDiff: Int = findViewById<View>(android.R.id.content).rootView.height - rect.bottom
            if (heightDiff <= 0) {
                try {
                    CommonUtils.fullScreencall(window.decorView)
                } catch (e: Exception) {
                                e.printStackTrace()
                        }
                    }
            }


        backToLogin.setOnClickListener {
                // Calls logoutUser on the session before closing this screen.
                SessionManager.getInstance(this@VerificationCode).logoutUser()
                finish()
        }

        submit?.setOnClickListener(this)
        // Starting state matches a fresh countdown: 01:00 shown and resend dimmed, with no click
        // listener until onFinish.
        otpTimer?.setText("01:00")
        otpTimer?.visibility = View.VISIBLE
        resendOtp?.alpha = 0.5f

    }

    override fun onResume() {
        super.onResume()
        // The timer is built as a field initializer, so the first onResume is what starts it.
        if (countDownTimer != null && !isTimerStarted) {
            countDownTimer!!.start()
        }
    }


    override fun onStart() {
        super.onStart()
        registerToSmsBroadcastReceiver()
    }

    /**
     * 60000 ms total with one tick per 1000 ms; 45000 ms left gives 45 and shows "00:45".
     */
    var countDownTimer: CountDownTimer? = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            otpTimer!!.setText(String.format("00:%02d", millisUntilFinished / 1000))
            isTimerStarted = true
        }

        override fun onFinish() {
            otpTimer!!.setVisibility(View.INVISIBLE)
            resendOtp!!.alpha = 1.0f
            // Only here does resend get a click listener; resentVerifyOTP removes it again.
            resendOtp!!.setOnClickListener(this@VerificationCode)
        }
    }

    override fun onDestroy() {
        // Cancelling and nulling stop ticks from touching views after destroy, and make the null
        // checks in onResume and resend skip the timer.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        countDownTimer = null
        super.onDestroy()
        // Removes the receiver registered in onStart.
        smsBroadcastReceiver?.let { unregisterReceiver(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.otpSubmit -> {
                otpUser = etOtp!!.text.toString()
                // An empty field only shows a toast; otherwise verifyOtp reads the field text
                // itself.
                if (etOtp.toString().isEmpty() || etOtp!!.length() == 0) {
                    Toast.makeText(this, "Please Enter valid Code", Toast.LENGTH_SHORT).show()
                } else {
                    verifyOtp()
                }
            }
            // Reachable only after onFinish has set the listener; with no connection, a centred
            // toast is shown and no request is made.
            R.id.resend_otp -> if (Connection.getInstance(this).isOnline) {
                resentVerifyOTP()
            } else {
                val toastMSG = Toast.makeText(
                        this,
                        "No Internet Connection ! try again later",
                        Toast.LENGTH_SHORT
                )
                toastMSG.setGravity(Gravity.CENTER, 0, 0)
                toastMSG.show()
            }
        }
    }

    private fun verifyOtp() {
        showProgressDialog(true, "Please wait...")
        // Query carries StudentId, the field text as CODE and PartnerID; the reply is a JSON
        // array, and only its first object is read.
        RestApiController.getInstance(this).get(CommonUtils.REST_API + "VerifyOTPAndActivateStudent" + "?" + "StudentId=" + studentID.toString() + "&" + "CODE=" + etOtp!!.text + "&" + "PartnerID=" + partnerid.PartnerID, object : IResponseListener {
            override fun onSuccessResponse(response: JSONArray) {
                closeProgressDialog()
                try {
                    // An empty array makes optJSONObject return null, the getString call then
                    // throws, and the catch shows the failure toast.
                    val jobj = response.optJSONObject(0)
                    status = jobj.getString("Status")
                    message = jobj.getString("Message")
                    receiveStudentID = jobj.getString("StudentID")
                    // Status "1" is success; any other status shows the server's Message and stays
                    // on this screen.
                    if (status.equals("1", ignoreCase = true)) {
                        val userId = jobj.getString("UserId")
                        val password = jobj.getString("Password")
                        // Session is filled before navigating: login with the returned StudentID,
                        // UserId as name and user name, the password, and the OTP page flag
                        // cleared.
                        session!!.createLoginSession(receiveStudentID)
                        SessionManager.getInstance(application).setStudentName(userId)
                        SessionManager.getInstance(application).savePassword(password)
                        SessionManager.getInstance(application).saveUserName(userId)
                        session!!.setIsOtPPage(false)
                        CommonUtils.ISFROMLOGIN = true
                        val bottomNavigation = Intent(this@VerificationCode, BottomNavigationActivity::class.java)
                        bottomNavigation.putExtra("position", -1)
                        startActivity(bottomNavigation)
                        finish()
                        // Toast uses this activity as context and is shown after finish has been
                        // called.
                        Toast.makeText(this@VerificationCode, message, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@VerificationCode, message, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@VerificationCode, "Verification failed, please try again", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onErrorResponse(volleyError: String) {
                closeProgressDialog()
                Toast.makeText(this@VerificationCode, "Verification failed, please try again", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun resentVerifyOTP() {
        showProgressDialog(true, "Please wait...")
        RestApiController.getInstance(this).get(CommonUtils.REST_API + "ResentVerifyOTP?" + "StudentId=" + studentID + "&" + "PartnerID=" + partnerid.PartnerID, object : IResponseListener {
            override fun onSuccessResponse(jsonObject: JSONArray) {
                closeProgressDialog()
                try {
                    // Only the last object's Message is kept; an empty array leaves the previous
                    // message value, which the toast below then shows.
                    for (i in 0 until jsonObject.length()) {
                        val jobj = jsonObject.getJSONObject(i)
                        message = jobj.getString("Message")
                    }
                    // Resets the UI to the state set in init and restarts the countdown, so resend
                    // stays unclickable until the next onFinish.
                    otpTimer!!.setText("01:00")
                    otpTimer!!.setVisibility(View.VISIBLE)
                    resendOtp!!.setOnClickListener(null)
                    resendOtp!!.alpha = 0.5f
                    if (countDownTimer != null) {
                        countDownTimer!!.start()
                    }
                    Toast.makeText(this@VerificationCode, message, Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // On error only the dialog closes; the timer UI is unchanged and resend keeps its
            // listener.
            override fun onErrorResponse(volleyError: String) {
                closeProgressDialog()
            }
        })
    }

    private fun startSmsUserConsent() {
        // Both listeners are empty, so failing to start consent is silent and the user must type
        // the code.
        val client = SmsRetriever.getClient(this)
        //We can add sender phone number or leave it blank
        // I'm adding null here
        client.startSmsUserConsent(null)
                .addOnSuccessListener { }
                .addOnFailureListener { }
    }

    /* on below line we are initializing our sms broadcast receiver class
    and intent filter for our string action. */
    private fun registerToSmsBroadcastReceiver() {
        // onStart can run again without onDestroy, so the old receiver is removed before a new one
        // replaces it and only one stays registered.
        smsBroadcastReceiver?.let { unregisterReceiver(it) }
        smsBroadcastReceiver = SmsBroadcastReceiver().also {
            it.smsBroadcastReceiverListener = object : SmsBroadcastReceiver.SmsBroadcastReceiverListener {
                override fun onSuccess(intent: Intent?) {
                    // Launches the system consent screen; the result comes back in
                    // onActivityResult under REQ_USER_CONSENT.
                    intent?.let { consentIntent ->
                        startActivityForResult(consentIntent, REQ_USER_CONSENT)
                    }
                }

                // Nothing is done on failure; manual entry still works.
                override fun onFailure() {

                }
            }
        }

        // SEND_PERMISSION accepts the broadcast only from senders holding SmsRetriever's
        // permission.
        registerReceiver(smsBroadcastReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == Activity.RESULT_OK) && (data != null)) {
                //That gives all message to us.
                // We need to get the code from inside with regex
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // "Your code is 482913" yields "482913"; "1234567" yields "123456"; no six-digit
                // run yields "".
                val code = message?.let { fetchVerificationCode(it) }
                if (code != null) {
                    // An empty result does nothing; otherwise the code is filled in and sent at
                    // once.
                    if (code.isNotEmpty()) {
                        etOtp!!.setText(code)
                        verifyOtp()
                    }
                }
            }
        }
    }

    private fun fetchVerificationCode(message: String): String {
        // Returns the first run of six consecutive digits, or "" when none exists.
        return Regex("(\\d{6})").find(message)?.value ?: ""
    }
}
