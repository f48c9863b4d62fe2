/*
 * Callback for an asynchronous result: either the typed response or a StandardError.
 */
package com.common.core

interface ApiResponseCallback<T> {
    fun onSuccess(response: T)
    fun onFailure(standardError: StandardError)
}
