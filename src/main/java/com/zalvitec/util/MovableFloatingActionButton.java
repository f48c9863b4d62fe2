/*
 * Lets a floating action button be dragged within its parent while a near-still tap still counts
 * as a click. Every constructor makes the button its own touch listener. A down event records the
 * start point and the finger-to-view offset, each move places the view inside the parent's
 * margins, and an up event chooses between click and drag.
 */
package com.zalvitec.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * A FloatingActionButton the user can drag inside its parent. A touch that barely moves is a
 * click.
 */
public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {
    /**
     * Raw pixels the finger may travel on each axis between down and up for the touch to still
     * count as a click.
     */
    private static final float CLICK_DRAG_TOLERANCE = 10;
    private float downRawX, downRawY;
    private float dX, dY;

    public MovableFloatingActionButton(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    public MovableFloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                // Finger-to-corner offset: a view at x 100 touched at 130 gives dX -30, so a
                // finger later at 200 puts the view at 170.
                dX = view.getX() - downRawX;
                dY = view.getY() - downRawY;
                return true;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) view.getParent();
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                // Clamped so the button stays inside the parent and short of its margins on every
                // side.
                float newX = Math.max(lp.leftMargin, Math.min(event.getRawX() + dX, parent.getWidth() - view.getWidth() - lp.rightMargin));
                float newY = Math.max(lp.topMargin, Math.min(event.getRawY() + dY, parent.getHeight() - view.getHeight() - lp.bottomMargin));
                view.animate().x(newX).y(newY).setDuration(0).start();
                return true;
            case MotionEvent.ACTION_UP:
                // Measured from the down point, not the last move, so a drag that ends near its
                // start still clicks.
                if (Math.abs(event.getRawX() - downRawX) < CLICK_DRAG_TOLERANCE
                        && Math.abs(event.getRawY() - downRawY) < CLICK_DRAG_TOLERANCE)
                    return performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
