package com.common.core

/**
 * Default binding that hands the item to the holder's own bindView.
 */
abstract class BaseDelegate : DelegateInterface {
    override fun onBindViewHolder(holder: BaseViewHolder, item: RecyclerViewListItem) {
        holder.bindView(item)
    }
}
