/*
 * Describes one downloaded video or file as a row in the list.
 */
package com.jaldanix.model

import com.common.CardConstants
import com.common.core.RecyclerViewListItem

data class MyDownloadedVideoItems(
        val title: String,
        val description: String? = null,
        val duration: String,
        val thumbnail: String,
        val chapterId: String,
        val contentId: Int,
        val coaId: Int,
        val vimeoId: String,
        val authKey: String,
        val secretKey: String,
        val bookName: String,
        val chapterName: String,
        val status: Int,
        val isFileOrVideo: Int,
        val fileName: String? = null) : RecyclerViewListItem {
    /**
     * The unique key is the item itself, so its identity is the full data-class value, and two
     * items are equal only when every constructor field is equal.
     */
    override val unique: MyDownloadedVideoItems
        get() = this

    /**
     * Every instance returns the same constant, so all of these rows share one delegate in
     * MyDownloadedVideoAdapter.
     */
    override val viewType: Int
        get() = CardConstants.MY_DOWNLOAD_VIDEO_ITEM_ADAPTER
}
