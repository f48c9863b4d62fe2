package com.quariDor.adapter

import com.common.CardConstants
import com.common.core.BaseAdapter
import com.quariDor.view.AnsKeyDelegate

/**
 * This adapter class is use as a question answer layout
 * */
class AnsKeyAdapter : BaseAdapter() {

    init {
        initDelegates()
    }

    override fun initDelegates() {
        // The key matches AnsKeysItems.getViewType(), so answer options use this delegate.
        delegates[CardConstants.ANSWER_KEY_ITEM_ADAPTER] = AnsKeyDelegate()
    }
}
