/*
 * Builds the list rows for selected images, and gives every new holder the removal listener this
 * delegate was built with.
 */
package com.common.view

import android.view.ViewGroup

import com.common.core.BaseDelegate

class MultipleSelectedImagesDelegate(val listener: MultipleSelectedImagesItemViewHolder.ImageRemoveListener) : BaseDelegate() {
    override fun onCreateViewHolder(parent: ViewGroup): MultipleSelectedImagesItemViewHolder {
        return MultipleSelectedImagesItemViewHolder(parent, listener)
    }
}
