package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's MeetingServiceListener (see ZoomSDK). */
public interface MeetingServiceListener {
    void onMeetingStatusChanged(MeetingStatus meetingStatus, int errorCode, int internalErrorCode);
}
