/*
 * Callback for a payment's final outcome: success, or an error message.
 */
package com.obvara.packages.paymentGateways

interface PaymentStatus {
    fun onSuccess()
    fun onError(errorMessage: String)
}
