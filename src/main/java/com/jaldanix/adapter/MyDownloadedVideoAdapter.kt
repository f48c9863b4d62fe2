package com.jaldanix.adapter

import com.common.CardConstants
import com.common.core.BaseAdapter
import com.jaldanix.view.MyDownloadedItemViewHolder
import com.jaldanix.view.MyDownloadedVideoItemDelegate

class MyDownloadedVideoAdapter(val listener: MyDownloadedItemViewHolder.ContentClickListener) : BaseAdapter() {

    init {
      initDelegates()
    }

    /**
     * The key must equal MyDownloadedVideoItems.getViewType() so those rows use this delegate.
     */
    override fun initDelegates() {
        // View type of downloaded video items
        delegates[CardConstants.MY_DOWNLOAD_VIDEO_ITEM_ADAPTER] = MyDownloadedVideoItemDelegate(listener)
    }
}
