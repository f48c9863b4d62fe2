/*
 * RecyclerView adapter that sends each item to a delegate chosen by the item's view type.
 * Subclasses register delegates in initDelegates, and updateData replaces the list and dispatches
 * a computed diff.
 */
package com.common.core

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

@Suppress("LeakingThis")
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private var items: MutableList<RecyclerViewListItem> = mutableListOf()

    private var viewGroup: ViewGroup? = null

    /**
     * Maps each view type to the delegate that creates and binds its holders; a type with no entry
     * cannot be shown.
     */
    protected var delegates: HashMap<Int, DelegateInterface> = hashMapOf()

    abstract fun initDelegates()

    override fun getItemCount(): Int = items.size

    fun getItemAtPosition(position: Int): RecyclerViewListItem {
        return items[position]
    }

    fun getItemAt(postion: Int): RecyclerViewListItem {
        return items[postion]
    }

    fun updateData(items: List<RecyclerViewListItem>) {
        // The callback keeps a reference to this same list, so the diff must be calculated before
        // the clear below, or every old item would look removed.
        val diffCallback = BaseDiffUtils(this.items, items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val delegate = delegates[getItemViewType(position)]
        delegate?.onBindViewHolder(holder, items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        viewGroup = parent
        try {
            val delegate = delegates[viewType]
            return delegate?.onCreateViewHolder(parent)!!
        } catch (exception: NullPointerException) {
            // Reached when no delegate is registered for viewType, because the null lookup fails
            // the !! above.
            throw NoDelegateFoundException(viewType, this::class.java.simpleName)
        }
    }
}
