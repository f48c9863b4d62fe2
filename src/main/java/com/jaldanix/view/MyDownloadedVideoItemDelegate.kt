/*
 * Creates MyDownloadedItemViewHolder rows and gives each one this delegate's listener, so every
 * row reports clicks to the same callback.
 */
package com.jaldanix.view

import android.view.ViewGroup

import com.common.core.BaseDelegate

class MyDownloadedVideoItemDelegate(val listener : MyDownloadedItemViewHolder.ContentClickListener) : BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): MyDownloadedItemViewHolder {
        return MyDownloadedItemViewHolder(parent,listener)
    }
}
