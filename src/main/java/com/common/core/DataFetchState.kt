/*
 * Fetch status: loading, success, or an error carrying a StandardError.
 */
package com.common.core

sealed class DataFetchState {

    object Success : DataFetchState()
    object Loading : DataFetchState()
    class Error(val error: StandardError) : DataFetchState()
}
