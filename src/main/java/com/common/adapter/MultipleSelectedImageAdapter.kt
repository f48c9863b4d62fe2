/*
 * Adapter that lists selected images through one delegate, registered under the multiple-select
 * view type, which receives the given remove listener.
 */
package com.common.adapter

import com.common.CardConstants
import com.common.core.BaseAdapter
import com.common.view.MultipleSelectedImagesDelegate
import com.common.view.MultipleSelectedImagesItemViewHolder

class MultipleSelectedImageAdapter(val listener: MultipleSelectedImagesItemViewHolder.ImageRemoveListener) : BaseAdapter() {

    init {
        initDelegates()
    }

    override fun initDelegates() {
        delegates[CardConstants.MULTIPLE_SELECT_IMAGES_ADAPTER] = MultipleSelectedImagesDelegate(listener)
    }
}
