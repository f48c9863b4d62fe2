package com.quariDor.adapter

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
        // Keys match getViewType(): 1 for header items, 2 for test list items.
        delegates[1] = QuestionBankTestListHeaderItemDelegate()
        delegates[2] = QuestionBankTestListItemDelegate(
            isAdapterCreated,
            setProgressObserver,
            filterListItemListener
        )
    }
}
