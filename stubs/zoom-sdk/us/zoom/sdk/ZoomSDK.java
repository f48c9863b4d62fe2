package us.zoom.sdk;

import android.content.Context;

/**
 * Stand-in for the Zoom Meeting SDK's ZoomSDK, which no served package provides. There is no Zoom
 * service to reach here, so initialization needs nothing: it succeeds at once and tells the listener
 * (error code 0). The meeting service takes the app's join and reports the meeting's status (see
 * MeetingService). Only the members the app calls.
 */
public class ZoomSDK {
    private static ZoomSDK instance;
    private boolean initialized;
    private final MeetingService meetingService = new MeetingService();
    private final InMeetingService inMeetingService = new InMeetingService(meetingService);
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
        return initialized;
    }

    public void initialize(Context context, ZoomSDKInitializeListener listener) {
        initialized = true;
        listener.onZoomSDKInitializeResult(0, 0);
    }

    public MeetingService getMeetingService() {
        return meetingService;
    }

    public InMeetingService getInMeetingService() {
        return inMeetingService;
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
