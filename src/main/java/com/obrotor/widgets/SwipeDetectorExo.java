/*
 * Turns touch events on a view into swipe, tap, double-tap and long-press calls by feeding every
 * event to a GestureDetector whose listener sorts them. The swipe and click hooks are empty public
 * methods for a subclass to override. The double-click and long-click hooks are private and do
 * nothing. A fling counts as a swipe only along its dominant axis, and only when both its distance
 * and its velocity pass the thresholds.
 */
package com.obrotor.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeDetectorExo implements View.OnTouchListener {

    /**
     * Minimum travel in pixels along the dominant axis for a fling to count as a swipe.
     */
    private static final int SWIPE_THRESHOLD = 100;
    /**
     * Minimum fling speed in pixels per second along that same axis.
     */
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private GestureDetector gestureDetector;

    public SwipeDetectorExo(Context c) {
        gestureDetector = new GestureDetector(c, new GestureListener());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns the detector's result, so the view consumes an event whenever the listener
        // handled it, which includes every down event.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    public void onSwipeRight() {

    }

    public void onSwipeLeft() {

    }

    public void onSwipeUp() {

    }

    public void onSwipeDown() {

    }

    public void onClick() {
    }

    private void onDoubleClick() {
    }

    private void onLongClick() {

    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event lets the detector go on to recognise the taps,
            // long presses and flings that follow it.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            onClick();
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            onDoubleClick();
            return super.onDoubleTap(e);
        }


        @Override
        public void onLongPress(MotionEvent e) {
            onLongClick();
            super.onLongPress(e);
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                float diffY = (e2.getY() - e1.getY());
                float diffX = (e2.getX() - e1.getX());

                // The dominant axis decides whether this is a horizontal or a vertical swipe
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    // Example: diffX 150, diffY 40 and velocityX 300 make a horizontal fling that
                    // passes both limits of 100, and the positive diffX calls onSwipeRight. A
                    // travel of 80 pixels is ignored however fast it is.
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight();
                        } else {
                            onSwipeLeft();
                        }
                    }
                } else {
                    if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffY > 0) {
                            onSwipeDown();
                        } else {
                            onSwipeUp();
                        }
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // The fling is reported as unhandled even when a swipe hook has run.
            return false;
        }
    }
}
