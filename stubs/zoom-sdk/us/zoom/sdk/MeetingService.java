package us.zoom.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Zoom Meeting SDK's MeetingService (see ZoomSDK). A join with a meeting number is
 * taken (one meeting at a time): the status goes to connecting, then in meeting; leaving goes to
 * disconnecting, then idle. Each change reaches the listeners on the main looper, as the SDK's do.
 */
public class MeetingService {
    /** The SDK's codes: 0 started, 1 a meeting is already under way, 2 invalid arguments. */
    private static final int MEETING_ERROR_SUCCESS = 0;
    private static final int MEETING_ERROR_ALREADY_IN_MEETING = 1;
    private static final int MEETING_ERROR_INVALID_ARGUMENTS = 2;

    private final List<MeetingServiceListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private MeetingStatus status = MeetingStatus.MEETING_STATUS_IDLE;
    /** The meeting joined (its number, passcode and display name); null when none is. */
    JoinMeetingParams current;

    public void addListener(MeetingServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(MeetingServiceListener listener) {
        listeners.remove(listener);
    }

    public int joinMeetingWithParams(Context context, JoinMeetingParams params, JoinMeetingOptions options) {
        if (current != null) {
            return MEETING_ERROR_ALREADY_IN_MEETING;
        }
        if (params.meetingNo == null || !params.meetingNo.matches("\\d{9,11}")) {
            return MEETING_ERROR_INVALID_ARGUMENTS;
        }
        current = params;
        report(MeetingStatus.MEETING_STATUS_CONNECTING);
        report(MeetingStatus.MEETING_STATUS_INMEETING);
        return MEETING_ERROR_SUCCESS;
    }

    /** Leaves the meeting joined; end (ending it for all) needs the host, which a student is not. */
    public void leaveCurrentMeeting(boolean end) {
        if (current != null) {
            current = null;
            report(MeetingStatus.MEETING_STATUS_DISCONNECTING);
            report(MeetingStatus.MEETING_STATUS_IDLE);
        }
    }

    public MeetingStatus getMeetingStatus() {
        return status;
    }

    private void report(MeetingStatus next) {
        main.post(() -> {
            status = next;
            for (MeetingServiceListener listener : new ArrayList<>(listeners)) {
                listener.onMeetingStatusChanged(next, 0, 0);
            }
        });
    }
}
