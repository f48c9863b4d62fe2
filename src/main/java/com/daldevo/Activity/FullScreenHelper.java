/*
 * Holds one activity and sets its decor view's system UI flags: one call hides both bars in sticky
 * immersive mode, and the other clears every flag.
 */
package com.daldevo.Activity;

import android.app.Activity;
import android.view.View;

/** Hides and restores the status and navigation bars of an activity around full-screen video. */
public class FullScreenHelper {

    private final Activity context;

    public FullScreenHelper(Activity context) {
        this.context = context;
    }

    public void enterFullScreen() {
        View decorView = context.getWindow().getDecorView();
        // The LAYOUT flags lay content out as if the bars were gone, so it does not shift when
        // they hide. IMMERSIVE_STICKY lets a swipe show the bars for a while, and they then hide
        // again.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public void exitFullScreen() {
        View decorView = context.getWindow().getDecorView();
        // SYSTEM_UI_FLAG_VISIBLE is zero, so this clears every flag set above, the layout ones
        // included.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
    }
}
