/*
 * DiffUtil callback that matches old and new items by view type plus their unique key.
 */
package com.common.core

import androidx.recyclerview.widget.DiffUtil

class BaseDiffUtils(
    private val oldItems: List<RecyclerViewListItem>,
    private val newItems: List<RecyclerViewListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Two items of view type 3 with equal unique values match even when their other fields
        // differ, and two null unique values also match.
        return oldItem.viewType == newItem.viewType
                && oldItem.unique == newItem.unique
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Uses the same test as areItemsTheSame, so a matched pair is never reported as changed
        // and is not rebound.
        return oldItem.viewType == newItem.viewType
                && oldItem.unique == newItem.unique
    }
}
