/*
 * Error value holding the text to show to the user.
 */
package com.common.core

data class StandardError(
    val displayError: String
)
