package com.quariDor.adapter

import com.common.core.BaseAdapter
import com.quariDor.view.UserAnsKeyDelegate

class UserAnsKeyAdapter : BaseAdapter() {

    init {
        initDelegates()
    }

    override fun initDelegates() {
        // Key 3 is the view type AnsKeysItems reports.
        delegates[3] = UserAnsKeyDelegate()
    }
}
