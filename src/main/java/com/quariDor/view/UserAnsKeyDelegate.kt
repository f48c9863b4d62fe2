/*
 * Returns a new UserAnsKeyItemViewHolder that shows a user's answer options against the key.
 */
package com.quariDor.view

import android.view.ViewGroup

import com.common.core.BaseDelegate

class UserAnsKeyDelegate : BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): UserAnsKeyItemViewHolder = UserAnsKeyItemViewHolder(parent)
}
