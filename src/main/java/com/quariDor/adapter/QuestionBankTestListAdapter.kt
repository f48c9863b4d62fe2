package com.quariDor.adapter

import com.common.CardConstants
import com.common.core.BaseAdapter
import com.quariDor.OnClickSelectedAdapter
import com.quariDor.view.QuestionBankTestListHeaderItemDelegate
import com.quariDor.view.QuestionBankTestListItemDelegate
import com.velvoto.Adapter.PackageListAdapter

/**
 * This adapter class is use for set list all item
 * */
class QuestionBankTestListAdapter(
    private var isAdapterCreated: Boolean,
    private val setProgressObserver: PackageListAdapter.setProgressObserver,
    private val filterListItemListener: OnClickSelectedAdapter
) : BaseAdapter() {

    /**
     * Constructor properties are already assigned when this block runs, so the item delegate
     * receives their real values.
     */
    init {
        initDelegates()
    }

    override fun initDelegates() {
        // Keys match getViewType() of the header items and of the test list items.
        delegates[CardConstants.QUESTION_BANK_TEST_LIST_ADAPTER] = QuestionBankTestListHeaderItemDelegate()
        delegates[CardConstants.QUESTION_BANK_TEST_LIST_ITEM_ADAPTER] = QuestionBankTestListItemDelegate(
            isAdapterCreated,
            setProgressObserver,
            filterListItemListener
        )
    }
}
