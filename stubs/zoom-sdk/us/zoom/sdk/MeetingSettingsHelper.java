package us.zoom.sdk;

/**
 * Stand-in for the Zoom Meeting SDK's MeetingSettingsHelper (see ZoomSDK). Only the customized
 * meeting UI flag is read back; the other settings have no meeting to act on.
 */
public class MeetingSettingsHelper {
    private boolean customizedMeetingUIEnabled;

    public void enable720p(boolean enable) {
    }

    public boolean isCustomizedMeetingUIEnabled() {
        return customizedMeetingUIEnabled;
    }

    public void setCustomizedMeetingUIEnabled(boolean enabled) {
        customizedMeetingUIEnabled = enabled;
    }

    public void enableShowMyMeetingElapseTime(boolean enable) {
    }

    /** data is the SDK's notification look; the app passes null. */
    public void setCustomizedNotificationData(Object data, InMeetingNotificationHandle handle) {
    }
}
