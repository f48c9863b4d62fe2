/*
 * Supplies the header row holder for the question bank title, description and totals.
 */
package com.quariDor.view

import android.view.ViewGroup

import com.common.core.BaseDelegate

class QuestionBankTestListHeaderItemDelegate : BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): QuestionBankTestListHeaderItemViewHolder =
        QuestionBankTestListHeaderItemViewHolder(parent)
}
