/*
 * Joins a meeting described by a ZoomMeetingOptions extra from the launching Intent and leads to
 * the customized meeting screen. init reads the extra and asks InitAuthSDKHelper to initialize the
 * SDK, passing this activity as the callback. If the SDK already reports initialized, init applies
 * the meeting settings and calls joinMeetingWithParams itself. Otherwise onZoomSDKInitializeResult
 * does the same setup and join once the error code is 0. The activity registers as a
 * MeetingServiceListener, so onMeetingStatusChanged decides whether to open MyMeetingActivity or
 * finish, and onDestroy removes the listener.
 */
package us.zoom.sdksample.startjoinmeeting

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import com.zalvitec.prefrence.SessionManager
import us.zoom.sdk.InMeetingNotificationHandle
import us.zoom.sdk.JoinMeetingOptions
import us.zoom.sdk.JoinMeetingParams
import us.zoom.sdk.MeetingServiceListener
import us.zoom.sdk.MeetingStatus
import us.zoom.sdk.ZoomSDK
import us.zoom.sdksample.R
import us.zoom.sdksample.initsdk.InitAuthSDKCallback
import us.zoom.sdksample.initsdk.InitAuthSDKHelper
import us.zoom.sdksample.inmeetingfunction.customizedmeetingui.MyMeetingActivity
import us.zoom.sdksample.inmeetingfunction.customizedmeetingui.view.MeetingWindowHelper
import us.zoom.sdksample.inmeetingfunction.zoommeetingui.ZoomMeetingUISettingHelper

class StartMeetingUsingCredentials : Activity(), InitAuthSDKCallback, MeetingServiceListener {
    private val TAG: String = "ZoomSDKExample"
    private var mZoomSDK: ZoomSDK? = null
    /**
     * Read by refreshUI, together with the meeting status, to decide whether the floating meeting
     * window is shown.
     */
    private var isResumed: Boolean = false

    /**
     * Holds the meeting number and password set in init; it stays null when the Intent carries no
     * extra, and then the activity finishes.
     */
    private var extra: ZoomMeetingOptions? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_meeting_using_credentials)
        init()
    }

    private fun init() {
        // Callers must put a ZoomMeetingOptions under ZOOM_MEETING_EXTRA, or there is nothing to
        // join.
        extra = intent.getParcelableExtra<ZoomMeetingOptions>(ZOOM_MEETING_EXTRA)
        if(extra == null) {
            finish()
            onBackPressed()
        }else{
            Log.e("extra",extra.toString())
            Log.e("extra","YOUR_MEETING_NUMBER")
            mZoomSDK = ZoomSDK.getInstance()

            // Results of initSDK come back through onZoomSDKInitializeResult on this activity,
            // which joins the meeting on success.
            InitAuthSDKHelper.getInstance().initSDK(this, this)
            // The !! requires mZoomSDK to be set, which getInstance just did; when already
            // initialized, the listener is added before joining so status changes reach
            // onMeetingStatusChanged.
            if(mZoomSDK?.isInitialized!!){
                ZoomSDK.getInstance().meetingService.addListener(this)
                ZoomSDK.getInstance().meetingSettingsHelper.enable720p(true)
                ZoomSDK.getInstance().meetingSettingsHelper.isCustomizedMeetingUIEnabled = true
            }else{
                InitAuthSDKHelper.getInstance().initSDK(this,this)
            }
            // When the SDK is still not initialized, init stops here and the join is left to
            // onZoomSDKInitializeResult.
            if (!mZoomSDK!!.isInitialized) {
                InitAuthSDKHelper.getInstance().initSDK(this, this)
                return
            }
            // Zoom's real-name auth screen is shown only when the customized meeting UI is off.
            if (ZoomSDK.getInstance().meetingSettingsHelper.isCustomizedMeetingUIEnabled) {
                ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(false)
            } else {
                ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(true)
            }
            if (mZoomSDK!!.isInitialized) {
                val zoomUIService =
                    ZoomSDK.getInstance()
                        .zoomUIService
                zoomUIService.enableMinimizeMeeting(false)
                setMiniWindows()
                // This turns 720p back off after the enable720p(true) call made above when the SDK
                // was already initialized.
                ZoomSDK.getInstance().meetingSettingsHelper.enable720p(false)
                ZoomSDK.getInstance().meetingSettingsHelper.enableShowMyMeetingElapseTime(true)
                ZoomSDK.getInstance().meetingService.addListener(this)
                // handle lets a tap on the in-meeting notification bring MyMeetingActivity back.
                ZoomSDK.getInstance().meetingSettingsHelper.setCustomizedNotificationData(null, handle)
                if (!mZoomSDK!!.isInitialized()) {
                    InitAuthSDKHelper.getInstance().initSDK(this, this)
                }
                if (mZoomSDK!!.meetingSettingsHelper.isCustomizedMeetingUIEnabled()) {
                    ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(false)
                } else {
                    ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(true)
                }
                // Meeting number and password come from the extra; the display name is the student
                // name stored in SessionManager.
                val params = JoinMeetingParams()
                params.meetingNo = extra!!.meetingId
                params.password = extra!!.meetingPassword
                params.displayName = SessionManager.getInstance(this).studentName
                val opts = JoinMeetingOptions()
                // Invitations are turned off: no_invite is true and invite_options is 0.
                opts.no_invite = true
                opts.invite_options =
                    0
                // Progress of the join is reported through onMeetingStatusChanged.
                ZoomSDK.getInstance().meetingService.joinMeetingWithParams(this, params, opts)
            }


        }
    }

    /**
     * Any non-zero errorCode is only logged and no join happens; 0 runs the same settings and join
     * as init's initialized path.
     */
    override fun onZoomSDKInitializeResult(errorCode: Int, internalErrorCode: Int) {
        Log.e(
            TAG,
            "onZoomSDKInitializeResult, errorCode=$errorCode, internalErrorCode=$internalErrorCode"
        )

        if (errorCode != 0) {
        } else {
                val zoomUIService = ZoomSDK.getInstance().zoomUIService
                zoomUIService.enableMinimizeMeeting(false)
                setMiniWindows()
                ZoomSDK.getInstance().meetingSettingsHelper.enable720p(false)
                ZoomSDK.getInstance().meetingSettingsHelper.enableShowMyMeetingElapseTime(true)
                ZoomSDK.getInstance().meetingService.addListener(this)
                ZoomSDK.getInstance().meetingSettingsHelper.setCustomizedNotificationData(
                    null,
                     handle
                )
                if (!mZoomSDK!!.isInitialized) {
                    InitAuthSDKHelper.getInstance().initSDK(this, this)
                }
                if (mZoomSDK!!.meetingSettingsHelper.isCustomizedMeetingUIEnabled) {
                    ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(false)
                } else {
                    ZoomSDK.getInstance().smsService.enableZoomAuthRealNameMeetingUIShown(true)
                }
                val params = JoinMeetingParams()
                // Relies on init having set extra before the SDK reports back.
                params.meetingNo = extra!!.meetingId
                params.password = extra!!.meetingPassword
                params.displayName = SessionManager.getInstance(this).studentName
                val opts = JoinMeetingOptions()
                opts.no_invite = true
                opts.invite_options = 0
                ZoomSDK.getInstance().meetingService.joinMeetingWithParams(this, params, opts)
            }
        }

    override fun onMeetingStatusChanged(meetingStatus: MeetingStatus?, errorCode: Int, internalErrorCode: Int) {
        Log.e(TAG, "onMeetingStatusChanged " + meetingStatus + ":" + errorCode + ":" + internalErrorCode)
        // Status updates are ignored while the SDK is not initialized.
        if (!ZoomSDK.getInstance()
                .isInitialized
        ) {
            return
        }
        when (meetingStatus) {
            // While connecting, either the external video source is switched on, or, with the
            // customized UI enabled, showMeetingUi opens MyMeetingActivity.
            MeetingStatus.MEETING_STATUS_CONNECTING -> {
                if (ZoomMeetingUISettingHelper.useExternalVideoSource) {
                    ZoomMeetingUISettingHelper.changeVideoSource(true)
                } else {
                    if (ZoomSDK.getInstance()
                            .meetingSettingsHelper
                            .isCustomizedMeetingUIEnabled
                    ) {
                        showMeetingUi()
                    }
                }
            }
            // Disconnecting closes this launcher activity, so back navigation does not return to
            // it.
            MeetingStatus.MEETING_STATUS_DISCONNECTING -> {
                finish()
            }
            else -> {
            }
        }
    }

    // Reopens the customized meeting screen from the in-meeting notification
    var handle: InMeetingNotificationHandle = InMeetingNotificationHandle { context, _ ->
        val intent = Intent(context, MyMeetingActivity::class.java)
        // REORDER_TO_FRONT brings an existing MyMeetingActivity forward instead of stacking a new
        // one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        // A context that is not an Activity needs NEW_TASK to start an activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.action = "action.RETURN_TO_CONF"
        context.startActivity(intent)
        true
    }

    override fun onZoomAuthIdentityExpired() {
    }

    /**
     * Runs only when the SDK is initialized and the customized UI is enabled, and then starts
     * MyMeetingActivity with from=1.
     */
    private fun showMeetingUi() {
        if (mZoomSDK!!.isInitialized) {
            if (ZoomSDK.getInstance()
                    .meetingSettingsHelper
                    .isCustomizedMeetingUIEnabled
            ) {
                val meetingSetting =
                    getSharedPreferences(
                        "UI_Setting",
                        Context.MODE_PRIVATE
                    )
                // The enable_rawdata preference from UI_Setting is read, but both branches build
                // an Intent for MyMeetingActivity.
                val enable_rawdata =
                    meetingSetting.getBoolean("enable_rawdata", false)
                val intent: Intent
                intent = if (!enable_rawdata) {
                    Intent(this, MyMeetingActivity::class.java)
                } else {
                    Intent(this, MyMeetingActivity::class.java)
                }
                intent.putExtra("from", 1)
                startActivity(intent)
            }
        }
    }

    /**
     * With the customized UI on, the floating window is shown and the progress bar hidden only
     * when in a meeting and isResumed is true; otherwise the window is hidden. In every case a
     * disconnecting status finishes the activity.
     */
    private fun refreshUI() {
        if (!ZoomSDK.getInstance()
                .isInitialized
        ) {
            return
        }
        val meetingStatus = ZoomSDK.getInstance().meetingService.meetingStatus
        if (ZoomSDK.getInstance()
                .meetingSettingsHelper
                .isCustomizedMeetingUIEnabled
        ) {
            if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING && isResumed) {
                MeetingWindowHelper.getInstance().showMeetingWindow(this)
                findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.GONE)
                Log.e(TAG, meetingStatus.toString())
            } else {
                MeetingWindowHelper.getInstance().hiddenMeetingWindow(true)
                Log.e(TAG, meetingStatus.toString())
            }
        } else {
            if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING && isResumed) {
                Log.e(TAG, meetingStatus.toString())
            } else {
                Log.e(TAG, meetingStatus.toString())
            }
        }
        if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        Log.e("pause","pause")
    }

    override fun onResume() {
        super.onResume()
        Log.e("resume","resume")
    }

    override fun onDestroy() {
        // Unregisters so that meeting status callbacks no longer reach this activity after it is
        // destroyed.
        ZoomSDK.getInstance().meetingService?.removeListener(this)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result's request code is passed on to MeetingWindowHelper together with this
        // activity.
        MeetingWindowHelper.getInstance().onActivityResult(requestCode, this)
    }

    /**
     * During a meeting, back moves the whole task to the background so the meeting keeps running.
     * While disconnecting, back finishes the activity. In any other state it does the normal back
     * action.
     */
    override fun onBackPressed() {
        val meetingStatus = ZoomSDK.getInstance().meetingService.meetingStatus
        if (meetingStatus == MeetingStatus.MEETING_STATUS_INMEETING) {
            super@StartMeetingUsingCredentials.moveTaskToBack(true)
        } else if (meetingStatus == MeetingStatus.MEETING_STATUS_DISCONNECTING) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    private fun setMiniWindows() {
    }

    companion object {
        /**
         * Intent key under which callers put the ZoomMeetingOptions.
         */
        const val ZOOM_MEETING_EXTRA: String = "zoom_meeting_extra"
    }
}
