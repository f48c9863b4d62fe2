package com.ixnetro.util.kotlinclasses

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Lets a list row be swiped to the right. The row springs back and the listener gets its
 * position.
 */
class MessageSwipeController(
    context: Context,
    private val swipeControllerActions: SwipeControllerActions
) : ItemTouchHelper.Callback() {

    fun interface SwipeControllerActions {
        fun showReplyUI(position: Int)
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return makeMovementFlags(0, ItemTouchHelper.RIGHT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.adapterPosition
        // Put the row back in place; the listener decides what the swipe does.
        viewHolder.bindingAdapter?.notifyItemChanged(position)
        swipeControllerActions.showReplyUI(position)
    }
}
