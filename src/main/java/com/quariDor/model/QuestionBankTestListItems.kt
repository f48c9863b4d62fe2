package com.quariDor.model

import com.common.CardConstants
import com.common.core.RecyclerViewListItem
import com.velvoto.Bean.TestPackageBean

/**
 * This data class is list of question bank test model
 * */
data class QuestionBankTestListItems(
    val title: String,
    val testId: String,
    val totalQuestions: String,
    val status: Int,
    val localData: List<TestPackageBean>
) : RecyclerViewListItem {
    // method implementation
    override val unique get() = this

    // method implementation
    override val viewType get() = CardConstants.QUESTION_BANK_TEST_LIST_ITEM_ADAPTER
}
