/*
 * Fills the question bank header row with the title, description, total questions and total tests
 * taken from a QuestionBankTestListHeaderItem.
 */
package com.quariDor.view

import android.view.ViewGroup

import com.common.Extensions.inflate
import com.common.core.BaseViewHolder
import com.common.core.RecyclerViewListItem
import com.quariDor.model.QuestionBankTestListHeaderItem
import com.tech.dips.R
import kotlinx.android.synthetic.main.question_bank_test_list_header_item_layout.view.*

class QuestionBankTestListHeaderItemViewHolder(parent: ViewGroup) :
    BaseViewHolder(parent.inflate(R.layout.question_bank_test_list_header_item_layout)) {
    override fun bindView(item: RecyclerViewListItem) {
        (item as QuestionBankTestListHeaderItem).apply {

            itemView.question_bank_test_item_title_tv.text = title
            itemView.question_bank_test_item_description_tv.text = description
            itemView.question_bank_test_item_total_question_tv.text = totalQuestion
            itemView.question_bank_test_item_total_test_tv.text = totalTest

        }

    }
}
