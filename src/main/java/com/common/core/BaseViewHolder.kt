/*
 * Holder base whose subclasses fill their views from one list item through bindView.
 */
package com.common.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun bindView(item: RecyclerViewListItem)
}
