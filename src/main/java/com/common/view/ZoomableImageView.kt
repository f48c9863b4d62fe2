/*
 * Scales the whole view about its pivot as the user pinches, and keeps the running zoom between 1
 * and maxZoom.
 */
package com.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/** An image that pinches to zoom, up to [maxZoom] times its fitted size. */
class ZoomableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var maxZoom = 3f
    private var zoom = 1f

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Each scale event multiplies the running zoom: at 2.5, a factor of 1.4 would give
            // 3.5, which is clamped to the default maxZoom of 3.
            zoom = (zoom * detector.scaleFactor).coerceIn(1f, maxZoom)
            scaleX = zoom
            scaleY = zoom
            return true
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        // Returning true claims every touch, so the detector keeps getting the later events of the
        // gesture.
        return true
    }
}
