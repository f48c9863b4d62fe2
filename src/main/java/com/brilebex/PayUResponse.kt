package com.brilebex

import com.google.gson.annotations.SerializedName

/** The "payuResponse" JSON the PayU checkout hands back, as read by PayUBizPaymentGateway. */
class PayUResponse {
    @SerializedName("bank_ref_num")
    var bankRefNo: String? = null

    @SerializedName("txnid")
    var txnid: String? = null

    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("payment_source")
    var paymentSource: String? = null

    @SerializedName("mode")
    var mode: String? = null
}
