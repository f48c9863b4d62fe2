/*
 * Gives RecyclerView items the same gap on their outer edges and between neighbours. Each item
 * takes the leading offsets, and only the last item along the scroll axis adds the trailing one,
 * so two items never stack their gaps. The mode picks which axis counts as the scroll axis; in
 * grid mode the last column and the last row add the trailing gaps.
 */
package com.common

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the same spacing around every item and between items. displayMode 0 is a horizontal
 * list, 1 a vertical list, 2 a grid; -1 takes the mode from the layout manager.
 */
class EqualSpacingItemDecoration @JvmOverloads constructor(
    private val spacing: Int,
    private val displayMode: Int = -1
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildViewHolder(view).adapterPosition
        val itemCount = state.itemCount
        val layoutManager = parent.layoutManager
        // A fixed displayMode wins. GridLayoutManager is tested first because it extends
        // LinearLayoutManager and would otherwise fall into a list case.
        val mode = if (displayMode != -1) displayMode else when {
            layoutManager is GridLayoutManager -> 2
            layoutManager is LinearLayoutManager && layoutManager.canScrollHorizontally() -> 0
            else -> 1
        }
        when (mode) {
            0 -> {
                outRect.left = spacing
                // With 3 items, each item gets a left gap and only item 2 gets a right one, so
                // every gap is one spacing wide.
                outRect.right = if (position == itemCount - 1) spacing else 0
                outRect.top = spacing
                outRect.bottom = spacing
            }
            1 -> {
                outRect.left = spacing
                outRect.right = spacing
                outRect.top = spacing
                outRect.bottom = if (position == itemCount - 1) spacing else 0
            }
            else -> {
                // Mode 2 with a manager that is not a grid sets no offsets at all.
                if (layoutManager is GridLayoutManager) {
                    val cols = layoutManager.spanCount
                    // Rounds up: 10 items in 3 columns give (10 + 2) / 3 = 4 rows, and only
                    // position 9 lies in the last row.
                    val rows = (itemCount + cols - 1) / cols
                    outRect.left = spacing
                    // Only the rightmost column adds a right gap: with 3 columns, that is
                    // positions 2, 5 and 8.
                    outRect.right = if (position % cols == cols - 1) spacing else 0
                    outRect.top = spacing
                    outRect.bottom = if (position / cols == rows - 1) spacing else 0
                }
            }
        }
    }
}
