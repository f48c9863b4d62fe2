package com.quariDor.adapter

import com.common.CardConstants
import com.common.core.BaseAdapter
import com.quariDor.view.UserAnsKeyDelegate

class UserAnsKeyAdapter : BaseAdapter() {

    init {
        initDelegates()
    }

    override fun initDelegates() {
        // The key is the view type AnsKeysItems reports.
        delegates[CardConstants.ANSWER_KEY_ITEM_ADAPTER] = UserAnsKeyDelegate()
    }
}
