package us.zoom.sdk;

/** Stand-in for the Zoom Meeting SDK's JoinMeetingOptions (see ZoomSDK). */
public class JoinMeetingOptions {
    public boolean no_invite;
    public int invite_options;
}
