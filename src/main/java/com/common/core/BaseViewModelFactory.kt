/*
 * Factory that builds a new ViewModel through createViewModel on every create call.
 */
package com.common.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

abstract class BaseViewModelFactory : ViewModelProvider.Factory {

    abstract fun createViewModel(): BaseViewModel

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val createdViewModel = createViewModel()
        // Passes when the requested class is the created type or a supertype of it; otherwise the
        // instance is discarded and an exception is thrown.
        if (modelClass.isAssignableFrom(createdViewModel.javaClass)) {
            @Suppress("UNCHECKED_CAST")
            return createdViewModel as T
        }
        throw IllegalArgumentException("${createdViewModel.javaClass} is not a valid ViewModel")
    }
}
