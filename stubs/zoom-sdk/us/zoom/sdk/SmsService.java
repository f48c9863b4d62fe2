package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's SmsService (see ZoomSDK); there is no meeting UI to show. */
public class SmsService {
    public void enableZoomAuthRealNameMeetingUIShown(boolean show) {
    }
}
