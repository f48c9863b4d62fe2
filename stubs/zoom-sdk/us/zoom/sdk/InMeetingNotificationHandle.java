package us.zoom.sdk;

import android.content.Context;
import android.content.Intent;

/** Stand-in for the Zoom Meeting SDK's InMeetingNotificationHandle (see ZoomSDK). */
public interface InMeetingNotificationHandle {
    boolean handleReturnToConfNotify(Context context, Intent intent);
}
