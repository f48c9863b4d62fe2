/*
 * Thrown by BaseAdapter when a view type has no registered delegate; the message names the type
 * and the adapter.
 */
package com.common.core

class NoDelegateFoundException(
    private val viewType: Int,
    private val errorClass: String
) : Exception() {

    override val message: String
        get() = "No delegate found for the view type : $viewType in $errorClass"
}
