/*
 * A WebView that reports a short tap as a click. It records the time of ACTION_DOWN, and if
 * ACTION_UP arrives less than 200 ms later it calls performClick, which runs any OnClickListener.
 * onTouchEvent never calls the superclass and returns true for every event. So the WebView's own
 * touch handling is skipped, and all touches are kept by this view.
 */
package com.calnovo.Activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import java.util.Calendar;

class ClickableWebView extends WebView {

    private static final int MAX_CLICK_DURATION = 200;
    private long startClickTime;

    public ClickableWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableWebView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {

                // Records the press time in milliseconds, which ACTION_UP subtracts from the
                // release time.
                startClickTime = Calendar.getInstance().getTimeInMillis();
                break;
            }
            case MotionEvent.ACTION_UP: {

                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;

                // A short tap counts as a click
                if (clickDuration < MAX_CLICK_DURATION) {
                    // This runs the OnClickListener, which BookmarkListAdapter uses to forward the
                    // tap to the row.
                    super.performClick();
                }
            }
        }

        // Returning true for every event keeps all touches in this view.
        return true;

    }
}
