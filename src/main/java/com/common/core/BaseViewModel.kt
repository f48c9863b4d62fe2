/*
 * Empty ViewModel base, the type that BaseViewModelFactory subclasses return from createViewModel.
 */
package com.common.core

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {}
