/*
 * Feeds touch events from both intercept and touch handling into one ScaleGestureDetector. On
 * every scale step the detector callback updates the shared scale and translation and then calls
 * applyZoom, which clamps the translation and applies it to every child.
 */
package com.tech.customImageView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lets the user zoom its content with two fingers, from 1x to 4x, and move it while zooming.
 * One-finger touches still reach the content.
 */
public class ZoomView extends FrameLayout {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector scaleDetector;
    /**
     * Kept between 1 and MAX_SCALE by the clamp in onScale.
     */
    private float scale = 1f;
    private float translateX, translateY;
    private float lastFocusX, lastFocusY;

    public ZoomView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float focusX = detector.getFocusX();
                float focusY = detector.getFocusY();
                // At scale 3 with factor 1.5 the product 4.5 is clamped to 4. With scale 1,
                // translation 0 and the focus fixed at x 100, going to scale 2 gives translateX =
                // 100 - 2 × (100 - 0) = -100, and content point 100 lands at 100 × 2 - 100 = 100,
                // still under the fingers.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // The point under the fingers stays under them, and moves with them.
                translateX = focusX - newScale / scale * (lastFocusX - translateX);
                translateY = focusY - newScale / scale * (lastFocusY - translateY);
                scale = newScale;
                lastFocusX = focusX;
                lastFocusY = focusY;
                applyZoom();
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        scaleDetector.onTouchEvent(ev);
        // Takes over the stream only once a second finger is down, so single-finger touches still
        // reach the children; the detector has already seen every event, so the start of a pinch
        // is not lost.
        return ev.getPointerCount() > 1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void applyZoom() {
        // The content always covers the view: it cannot be moved past its own edges.
        translateX = Math.min(0f, Math.max(getWidth() * (1f - scale), translateX));
        // With height 1000 at scale 2, translateY is held between -1000 and 0.
        translateY = Math.min(0f, Math.max(getHeight() * (1f - scale), translateY));
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pivot at the top-left corner, so the translation values computed in onScale are
            // offsets of that corner.
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(translateX);
            child.setTranslationY(translateY);
        }
    }
}
