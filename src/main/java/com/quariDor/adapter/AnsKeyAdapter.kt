package com.quariDor.adapter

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
        // Key 3 matches AnsKeysItems.getViewType(), so answer options use this delegate.
        delegates[3] = AnsKeyDelegate()
    }
}
