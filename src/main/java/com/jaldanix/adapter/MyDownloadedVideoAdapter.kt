package com.jaldanix.adapter

import com.common.core.BaseAdapter
import com.jaldanix.view.MyDownloadedItemViewHolder
import com.jaldanix.view.MyDownloadedVideoItemDelegate

class MyDownloadedVideoAdapter(val listener: MyDownloadedItemViewHolder.ContentClickListener) : BaseAdapter() {

    init {
      initDelegates()
    }

    /**
     * Key 5 must equal MyDownloadedVideoItems.getViewType() so those rows use this delegate.
     */
    override fun initDelegates() {
        // View type of downloaded video items
        delegates[5] = MyDownloadedVideoItemDelegate(listener)
    }
}
