package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's JoinMeetingParams (see ZoomSDK). */
public class JoinMeetingParams {
    public String meetingNo;
    public String password;
    public String displayName;
}
