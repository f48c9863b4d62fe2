/*
 * List item for a selected image, wrapping a Uri. It uses itself as the diff key, so items with
 * equal Uris match.
 */
package com.common.model

import android.net.Uri
import com.common.CardConstants
import com.common.core.RecyclerViewListItem

data class MultipleSelectedImagesItem(val uri: Uri): RecyclerViewListItem {
    override val viewType: Int
        get() = CardConstants.MULTIPLE_SELECT_IMAGES_ADAPTER
    override val unique: MultipleSelectedImagesItem
        get() = this
}
