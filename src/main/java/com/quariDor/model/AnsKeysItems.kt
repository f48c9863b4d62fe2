package com.quariDor.model

import com.common.CardConstants
import com.common.core.RecyclerViewListItem

/**
 * This data class is question answer model
 * */
data class AnsKeysItems(
    val optionId: Int,
    val isCorrect: Boolean = false,
    val option: String,
    val isSelected: Boolean
) :
    RecyclerViewListItem {

    // method implementation
    override val unique: Any get() = this

    // method implementation
    override val viewType get() = CardConstants.ANSWER_KEY_ITEM_ADAPTER
}
