/*
 * Returns a new AnsKeyItemViewHolder inflated into the given parent.
 */
package com.quariDor.view

import android.view.ViewGroup

import com.common.core.BaseDelegate

class AnsKeyDelegate : BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): AnsKeyItemViewHolder = AnsKeyItemViewHolder(parent)
}
