/*
 * Binds a MyDownloadedVideoItems row to the downloaded-item layout. It sets the text fields and a
 * status label, and hides empty description, duration and title views. The thumbnail is loaded
 * with Glide, or a document or video default drawable is used, depending on isFileOrVideo. Taps on
 * the row and on its option menu are passed to a ContentClickListener along with the holder's
 * position.
 */
package com.jaldanix.view

import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.common.Extensions.inflate
import com.common.core.BaseViewHolder
import com.common.core.RecyclerViewListItem
import com.jaldanix.model.MyDownloadedVideoItems
import com.tech.dips.R
import com.tech.internetconnection.Connection
import kotlinx.android.synthetic.main.my_downloaded_video_item_layout.view.*

class MyDownloadedItemViewHolder(parent: ViewGroup, val listener : ContentClickListener) : BaseViewHolder(parent.inflate(R.layout.my_downloaded_video_item_layout)) {
    // The cast throws ClassCastException for any other item type. Because holders are recycled,
    // each visibility is set in both directions so that state from an earlier item does not carry
    // over.
    override fun bindView(item: RecyclerViewListItem) {

        item as MyDownloadedVideoItems

        itemView.my_downloaded_video_description.text = item.description
        itemView.my_download_video_chapterName.text = item.chapterName
        itemView.my_download_video_bookName.text = item.bookName
        itemView.my_download_video_option_menu.visibility = View.VISIBLE
        // status: 1 = offline, 2 = downloading, 3 = failed
        when (item.status) {
            2 -> { itemView.my_downloaded_video_status.text = if (Connection.getInstance(itemView.context).isOnline) "Downloading" else "Downloading (No internet connection)" }
            1 -> { itemView.my_downloaded_video_status.text = "Offline" }
            3 -> { itemView.my_downloaded_video_status.text = "Download fail" }
        }
        if (item.description.isNullOrEmpty())
            itemView.my_downloaded_video_description.visibility = View.GONE
        else{
            itemView.my_downloaded_video_description.visibility = View.VISIBLE
        }

        // The duration set here is overridden below, because document items always hide it.
        if (item.duration.isNotEmpty()){
            itemView.duration.visibility = View.VISIBLE
            itemView.duration.text = item.duration
        } else {
            itemView.duration.visibility = View.GONE
        }
        if (item.title.isNotEmpty()){
            itemView.my_downloaded_video_title.visibility = View.VISIBLE
            itemView.my_downloaded_video_title.text = item.title
        } else {
            itemView.my_downloaded_video_title.visibility = View.GONE
        }

        // An isFileOrVideo value of 1 marks a document: it gets the pdf_def default and no
        // duration. Every other value is treated as a video with the video_def default.
        if (item.isFileOrVideo == 1){
            // Only URLs starting with "http" go through Glide; the same default is used as
            // placeholder, as error image, and for empty or non-http thumbnails.
            if (item.thumbnail.isNotEmpty() && item.thumbnail.startsWith("http")){
                Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.pdf_def).error(R.drawable.pdf_def).into(itemView.my_downloaded_video_thumbnail)
                itemView.duration.visibility = View.GONE
            } else {
                itemView.my_downloaded_video_thumbnail.setImageResource(R.drawable.pdf_def)
                itemView.duration.visibility = View.GONE
            }
        } else {
            if (item.thumbnail.isNotEmpty() && item.thumbnail.startsWith("http")){
                Glide.with(itemView.context).load(item.thumbnail).placeholder(R.drawable.video_def).error(R.drawable.video_def).into(itemView.my_downloaded_video_thumbnail)
            } else {
                itemView.my_downloaded_video_thumbnail.setImageResource(R.drawable.video_def)
            }
        }

        // adapterPosition is read when the click happens, not at bind time, so it reflects moves
        // made after binding.
        itemView.my_downloaded_video_content_rl.setOnClickListener {
            listener.onContentClicked(adapterPosition)
        }
        itemView.my_download_video_option_menu.setOnClickListener {
            listener.onMenuClicked(adapterPosition,it)
        }
    }

    // Lets the screen act on a row tap, or open a menu anchored to the tapped view.
    interface ContentClickListener {
        fun onContentClicked(position: Int)
        fun onMenuClicked(position: Int,view: View)
    }

}
