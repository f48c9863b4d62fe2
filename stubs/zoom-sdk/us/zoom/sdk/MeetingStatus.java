package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's MeetingStatus (see ZoomSDK). */
public enum MeetingStatus {
    MEETING_STATUS_IDLE,
    MEETING_STATUS_CONNECTING,
    MEETING_STATUS_INMEETING,
    MEETING_STATUS_DISCONNECTING
}
