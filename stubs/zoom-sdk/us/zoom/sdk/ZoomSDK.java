package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Zoom Meeting SDK's ZoomSDK, which no served package provides. There is no
 * meeting service to reach here: initialize always reports a network error, so the SDK is never
 * initialized and no meeting is ever joined. Only the members the app calls.
 */
public class ZoomSDK {
    /** Non-zero: initialization failed (no Zoom service can be reached from here). */
    private static final int INIT_FAILED = 1;
    private static ZoomSDK instance;
    private final MeetingService meetingService = new MeetingService();
    private final MeetingSettingsHelper meetingSettingsHelper = new MeetingSettingsHelper();
    private final SmsService smsService = new SmsService();
    private final ZoomUIService zoomUIService = new ZoomUIService();

    public static synchronized ZoomSDK getInstance() {
        if (instance == null) {
            instance = new ZoomSDK();
        }
        return instance;
    }

    public boolean isInitialized() {
        return false;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onZoomSDKInitializeResult(INIT_FAILED, 0));
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public MeetingSettingsHelper getMeetingSettingsHelper() {
        return meetingSettingsHelper;
    }

    public SmsService getSmsService() {
        return smsService;
    }

    public ZoomUIService getZoomUIService() {
        return zoomUIService;
    }
}
