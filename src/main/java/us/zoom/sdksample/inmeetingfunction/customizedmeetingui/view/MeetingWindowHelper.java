package us.zoom.sdksample.inmeetingfunction.customizedmeetingui.view;

import android.app.Activity;
import android.content.Context;

/**
 * The floating window of a running meeting, shown over the app while the meeting screen is left.
 */
public class MeetingWindowHelper {
    private static MeetingWindowHelper instance;

    public static synchronized MeetingWindowHelper getInstance() {
        if (instance == null) {
            instance = new MeetingWindowHelper();
        }
        return instance;
    }

    /** The meeting's video has nothing to show outside a meeting, so no window is opened. */
    public void showMeetingWindow(Activity activity) {
    }

    public void hiddenMeetingWindow(boolean destroy) {
    }

    /** No request is sent by this helper, so no result is its own. */
    public void onActivityResult(int requestCode, Context context) {
    }
}
