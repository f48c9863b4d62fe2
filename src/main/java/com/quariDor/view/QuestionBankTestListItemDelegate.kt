/*
 * Creates test list row holders, handing each one the adapter-created flag, progress observer and
 * click listener this delegate was given.
 */
package com.quariDor.view

import android.view.ViewGroup

import com.common.core.BaseDelegate
import com.quariDor.OnClickSelectedAdapter
import com.velvoto.Adapter.PackageListAdapter

/**
 * The Boolean is copied into each holder, so a change one holder makes to its flag stays in that
 * holder.
 */
class QuestionBankTestListItemDelegate(private var isAdapterCreated: Boolean, private val setProgressObserver: PackageListAdapter.setProgressObserver, private val filterListItemListener: OnClickSelectedAdapter) :
    BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): QuestionBankTestListItemViewHolder = QuestionBankTestListItemViewHolder(parent, isAdapterCreated, setProgressObserver, filterListItemListener)
}
