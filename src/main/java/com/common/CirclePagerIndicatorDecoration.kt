package com.common

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class CirclePagerIndicatorDecoration(
    private val colorActive: Int = Color.parseColor("#615A58"),
    private val colorInactive: Int = Color.parseColor("#BBAFAC")
) : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Uses the system display density, read once when the class loads, not the density of the
         * RecyclerView's context.
         */
        private val DP = Resources.getSystem().displayMetrics.density
    }


    /**
     * Height of the space the indicator takes up at the bottom of the list.
     */
    private val mIndicatorHeight = (DP * 32).toInt()

    /**
     * Indicator stroke width.
     */
    private val mIndicatorStrokeWidth = DP * 8

    /**
     * Indicator width.
     */
    private val mIndicatorItemLength = DP * 2

    /**
     * Padding between indicators.
     */
    private val mIndicatorItemPadding = DP * 12

    /**
     * Some more natural animation interpolation
     */
    private val mInterpolator = AccelerateDecelerateInterpolator()

    private val mPaint = Paint()

    init {
        mPaint.apply {
            // Round caps add half the stroke width to each end. A 2dp line with an 8dp stroke
            // therefore draws as a dot about 10dp wide and 8dp tall.
            strokeCap = Paint.Cap.ROUND
            strokeWidth = mIndicatorStrokeWidth
            style = Paint.Style.STROKE
            isAntiAlias = true
        }
    }

    /**
     * Requires an adapter and a LinearLayoutManager on the parent. Otherwise the non-null
     * assertion or the cast throws.
     */
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val adapter = parent.adapter!!
        val itemCount = adapter.itemCount

        // center horizontally, calculate width and subtract half from center
        val totalLength =
            mIndicatorItemLength * itemCount + Math.max(0, itemCount - 1) * mIndicatorItemPadding
        // With density 2 and 3 items: 3×4 + 2×24 = 60px in total, starting at (width − 60)/2. With
        // 0 items, max() keeps the padding term at 0.
        val indicatorStartX = (parent.width - totalLength) / 2f

        // center vertically in the allotted space
        val indicatorPosY = parent.height - mIndicatorHeight / 2f

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val activePosition = layoutManager.findFirstVisibleItemPosition()
        // When no item is visible, only the inactive marks are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // find offset of active page (if the user is scrolling)
        val activeChild = layoutManager.findViewByPosition(activePosition)!!
        // While swiping forward, left runs from 0 to −width. For example, left −50 and width 200
        // give 0.25 before interpolation.
        val left = activeChild.left
        val width = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress = mInterpolator.getInterpolation(left * -1 / width.toFloat())

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount)
    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        // The Paint is shared, so its color is reset before every pass.
        mPaint.color = colorInactive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        var start = indicatorStartX
        for (i in 0 until itemCount) {
            // draw the line for every item
            c.drawLine(
                start,
                indicatorPosY,
                start + mIndicatorItemLength,
                indicatorPosY,
                mPaint
            )
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float,
        itemCount: Int
    ) {
        mPaint.color = colorActive

        // width of item indicator including padding
        val itemWidth = mIndicatorItemLength + mIndicatorItemPadding

        // Exactly 0 means the page rests aligned, so a full segment is drawn.
        if (progress == 0f) {
            // no swipe, draw a normal indicator
            val highlightStart = indicatorStartX + itemWidth * highlightPosition
            c.drawLine(
                highlightStart,
                indicatorPosY,
                highlightStart + mIndicatorItemLength,
                indicatorPosY,
                mPaint
            )
        } else {
            // The current segment shrinks from its left while the next one grows from its left by
            // the same amount. Together they always cover one item length.
            var highlightStart = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength = mIndicatorItemLength * progress

            // draw the cut off highlight
            c.drawLine(
                highlightStart + partialLength,
                indicatorPosY,
                highlightStart + mIndicatorItemLength,
                indicatorPosY,
                mPaint
            )

            // draw the highlight overlapping to the next item as well
            if (highlightPosition < itemCount - 1) {
                // On the last item there is no next segment, so only the shrinking part is drawn.
                highlightStart += itemWidth
                c.drawLine(
                    highlightStart,
                    indicatorPosY,
                    highlightStart + partialLength,
                    indicatorPosY,
                    mPaint
                )
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Reserves a bottom strip under every item. The indicator is drawn centred in the parent's
        // bottom mIndicatorHeight.
        outRect.bottom = mIndicatorHeight
    }
}
