package com.quariDor.model

import com.common.CardConstants
import com.common.core.RecyclerViewListItem

/**
 * This data class is use for a model the list of question bank test
 * */
data class QuestionBankTestListHeaderItem(
    val title: String,
    val description: String,
    val totalQuestion: String,
    val totalTest: String
) : RecyclerViewListItem {
    // method implementation
    override val unique get() = this

    // method implementation
    override val viewType get() = CardConstants.QUESTION_BANK_TEST_LIST_ADAPTER
}
