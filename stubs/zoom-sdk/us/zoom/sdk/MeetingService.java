package us.zoom.sdk;

import android.content.Context;

/**
 * Stand-in for the Zoom Meeting SDK's MeetingService (see ZoomSDK): there is no meeting to join,
 * so the status stays idle, listeners are never called and a join is refused.
 */
public class MeetingService {
    /** Non-zero: the join was not started. */
    private static final int JOIN_REFUSED = 1;

    public void addListener(MeetingServiceListener listener) {
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        return JOIN_REFUSED;
    }

    public MeetingStatus getMeetingStatus() {
        return MeetingStatus.MEETING_STATUS_IDLE;
    }
}
