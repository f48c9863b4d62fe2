/*
 * Binds one option of a user's answer sheet as a circular label with three styles: the correct
 * option green, a selected wrong option red, and any other option black-bordered.
 */
package com.quariDor.view

import android.view.ViewGroup

import com.common.Extensions.inflate
import com.common.core.BaseViewHolder
import com.common.core.RecyclerViewListItem
import com.quariDor.model.AnsKeysItems
import com.tech.dips.R
import kotlinx.android.synthetic.main.omr_sheet_layout.view.*

class UserAnsKeyItemViewHolder(parent: ViewGroup) : BaseViewHolder(parent.inflate(R.layout.omr_sheet_layout)) {
    override fun bindView(item: RecyclerViewListItem) {
        val item = (item as AnsKeysItems)
        itemView.omr_sheet_tv.text = item.option
        if (item.isCorrect) {
            itemView.omr_sheet_tv.setBackgroundResource(R.drawable.ic_green_circle_bg)
            itemView.omr_sheet_tv.setTextColor(itemView.context.resources.getColor(R.color.white))
        } else {
            // Correctness wins over selection: a selected correct option stays green, and an
            // unselected wrong option gets the plain border.
            if(item.isSelected && !item.isCorrect){
                itemView.omr_sheet_tv.setBackgroundResource(R.drawable.ic_red_circle_bg)
                itemView.omr_sheet_tv.setTextColor(itemView.context.resources.getColor(R.color.white))

            }else{
                itemView.omr_sheet_tv.setBackgroundResource(R.drawable.ic_black_border_circle)
                itemView.omr_sheet_tv.setTextColor(itemView.context.resources.getColor(R.color.black))
            }

        }
    }

}
