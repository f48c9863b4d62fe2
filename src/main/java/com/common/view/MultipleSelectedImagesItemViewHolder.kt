/*
 * Shows one selected image in a list row and passes taps on the picture or its remove button to a
 * listener.
 */
package com.common.view

import android.net.Uri
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.common.Extensions.inflate
import com.common.core.BaseViewHolder
import com.common.core.RecyclerViewListItem
import com.common.model.MultipleSelectedImagesItem
import com.tech.dips.R
import kotlinx.android.synthetic.main.multiple_selected_images_item_layout.view.*

class MultipleSelectedImagesItemViewHolder(parent: ViewGroup, val listener: ImageRemoveListener) : BaseViewHolder(parent.inflate(R.layout.multiple_selected_images_item_layout)) {

    interface ImageRemoveListener {
        fun onImageRemove(position: Int)

        fun onViewImage(uri: Uri?, position: Int)
    }

    // The item must be a MultipleSelectedImagesItem, or the cast throws.
    override fun bindView(item: RecyclerViewListItem) {
        item as MultipleSelectedImagesItem
        Glide.with(itemView.context).load(item.uri).into(itemView.picker_image)
        itemView.picker_image_remove.setOnClickListener {
            // adapterPosition is read when the button is tapped, not when the row is bound, so it
            // follows later changes to the list.
            listener.onImageRemove(adapterPosition)
        }

        itemView.picker_image.setOnClickListener {
            listener.onViewImage(item.uri, adapterPosition)
        }
    }

}
