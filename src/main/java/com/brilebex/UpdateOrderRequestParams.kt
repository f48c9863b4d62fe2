/*
 * Holds the order-update fields as strings plus an isFeePayment flag. Being a data class, it gets
 * equality, copy and toString from these properties.
 */
package com.brilebex

 data class UpdateOrderRequestParams(
        val partnerid: String,
        val StudentId : String,
        val pgMeTrnRefNo: String,
        val orderNo : String,
        val txnAmount: String,
        val status: String,
        val statusDesc: String,
        val responsecode: String,
        val approvalCode: String,
        val payerVA: String,
        val npciTxnId: String,
        val refId : String,
        val isFeePayment: Boolean
)
