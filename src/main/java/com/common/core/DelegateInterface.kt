/*
 * Contract for one view type: create its holder, then bind items to it.
 */
package com.common.core

import android.view.ViewGroup

interface DelegateInterface {

    fun onCreateViewHolder(parent: ViewGroup): BaseViewHolder

    fun onBindViewHolder(holder: BaseViewHolder, item: RecyclerViewListItem)
}
