package us.zoom.sdksample.inmeetingfunction.customizedmeetingui;

import android.app.Activity;

/**
 * The customized meeting screen, opened once a meeting is connecting (extra "from" = 1) or from
 * the in-meeting notification (action "action.RETURN_TO_CONF").
 */
public class MyMeetingActivity extends Activity {
}
