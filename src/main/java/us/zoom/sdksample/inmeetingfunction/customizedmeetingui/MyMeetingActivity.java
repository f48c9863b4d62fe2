/*
 * Shows the current meeting's number, the user's name and a status line, keeps that line current
 * from meeting status callbacks, and closes once the meeting is disconnecting or idle. onCreate
 * fills the views and registers the activity as a MeetingServiceListener; onDestroy removes it
 * again, so status callbacks reach the screen only while it exists.
 */
package us.zoom.sdksample.inmeetingfunction.customizedmeetingui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.MeetingService;
import us.zoom.sdk.MeetingServiceListener;
import us.zoom.sdk.MeetingStatus;
import us.zoom.sdk.ZoomSDK;
import us.zoom.sdksample.R;

/**
 * The customized meeting screen, opened once a meeting is connecting (extra "from" = 1) or from
 * the in-meeting notification (action "action.RETURN_TO_CONF"): the meeting's number, who joined
 * and its status, and a button that leaves it. The screen closes when the meeting ends.
 */
public class MyMeetingActivity extends Activity implements MeetingServiceListener {

    private TextView meetingStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_meeting);
        MeetingService meetingService = ZoomSDK.getInstance().getMeetingService();
        InMeetingService inMeetingService = ZoomSDK.getInstance().getInMeetingService();
        ((TextView) findViewById(R.id.meeting_number)).setText("Meeting " + inMeetingService.getCurrentMeetingNumber());
        ((TextView) findViewById(R.id.meeting_user)).setText(inMeetingService.getMyUserName());
        meetingStatus = findViewById(R.id.meeting_status);
        // The status is shown once before the listener is added, so the line is filled even if no
        // status change follows.
        showStatus(meetingService.getMeetingStatus());
        meetingService.addListener(this);
        findViewById(R.id.btn_leave_meeting).setOnClickListener(v -> meetingService.leaveCurrentMeeting(false));
    }

    @Override
    public void onMeetingStatusChanged(MeetingStatus status, int errorCode, int internalErrorCode) {
        showStatus(status);
        // Other statuses only relabel the screen; disconnecting and idle both end it.
        if (status == MeetingStatus.MEETING_STATUS_DISCONNECTING || status == MeetingStatus.MEETING_STATUS_IDLE) {
            finish();
        }
    }

    private void showStatus(MeetingStatus status) {
        // Only in-meeting and connecting get their own label; any other status, e.g.
        // disconnecting, reads "Meeting ended".
        meetingStatus.setText(status == MeetingStatus.MEETING_STATUS_INMEETING ? "In meeting"
                : status == MeetingStatus.MEETING_STATUS_CONNECTING ? "Connecting" : "Meeting ended");
    }

    @Override
    protected void onDestroy() {
        // Unregisters so later status changes no longer reach this destroyed screen.
        ZoomSDK.getInstance().getMeetingService().removeListener(this);
        super.onDestroy();
    }
}
