/*
 * Runs a PayU Checkout Pro payment as a chain of asynchronous steps: onCreate asks the server for
 * an order, its success callback calls launchPayUBizFlow to open the checkout, and the checkout's
 * success or failure callback calls afterPayment to report the result to the server. The
 * isFeePayment flag is passed down the chain and picks the fee or package endpoint at both server
 * calls. The PaymentStatus given to onCreate is the only outward channel: onSuccess fires only
 * after the server accepts the update, while onError covers cancel, SDK errors and a failed update
 * request.
 */
package com.obvara.packages.paymentGateways

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.webkit.WebView
import android.widget.Toast

import com.google.android.exoplayer2.util.Log
import com.google.gson.Gson
import com.brilebex.PayUResponse
import com.brilebex.PaymentDetailsExtra
import com.brilebex.PaymentGatewayType
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.R
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.tech.restapi.IResponsePostListener
import com.tech.restapi.RestApiController
import com.zalvitec.prefrence.SessionManager
import com.zalvitec.util.CommonUtils
import com.zalvitec.util.partnerid

import java.security.NoSuchAlgorithmException

import org.json.JSONObject

class PayUBizPaymentGateway {

    /**
     * Posts the order request and returns at once; everything after runs in the listener. Fee
     * payments use the fee-transaction endpoint, other payments the package order endpoint, which
     * alone also receives PackageId.
     */
    fun onCreate(
        isFeePayment: Boolean,
        activity: Activity,
        netamount: Float,
        fullName: String,
        email: String,
        mobileNo: String,
        packageid: String,
        productinfo: String,
        paymentStatus: PaymentStatus
    ) {

        val restAPIController = RestApiController.getInstance(activity)
        var getOrderNoAPI = ""
        val params = HashMap<String, String>()

        if (isFeePayment) {
            getOrderNoAPI = CommonUtils.REST_API + "GetFeeTransactionInitiate"
        } else {
            getOrderNoAPI = CommonUtils.REST_API + "GenerateOrderNoPayUmoney"
            params["PackageId"] = packageid
        }
        params["partnerId"] = partnerid.PartnerID
        params["StudentId"] = SessionManager.getInstance(activity).studentId
        // Concatenating with a Float keeps the decimal, so 499f is sent as "499.0".
        params["NettAmount"] = "" + netamount
        params["emailid"] = email
        params["productinfo"] = productinfo

        restAPIController.postJson(
            activity,
            getOrderNoAPI,
            params,
            object : IResponsePostListener {
                override fun onSuccessResponse(jsonObject: JSONObject) {
                    try {
                        val Status = jsonObject.optString("Status")
                        val Message = jsonObject.optString("Message")
                        val OrderID = jsonObject.optString("OrderID")
                        val Merchant_Key = jsonObject.optString("Merchant_Key")
                        val Salt = jsonObject.optString("Salt")

                        // The lambda trims every char up to and including space, so a Status of "
                        // 1\n" still counts as success.
                        if (Status.trim { it <= ' ' }.equals("1", ignoreCase = true)) {
                            // A missing merchant key ends the flow with a toast; paymentStatus is
                            // not called on this path, the amount check, the else branch or
                            // onErrorResponse.
                            if (Merchant_Key.isNullOrEmpty()) {
                                Toast.makeText(
                                    activity,
                                    "Something went wrong ! go back and try again",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                            // The amount is checked only after the server has already been asked
                            // for an order, and this return shows no message.
                            if (netamount <= 0) {
                                return
                            }
                            // OrderID.toInt() throws NumberFormatException for an empty or
                            // non-numeric ID; the catch below only prints the stack trace, so the
                            // user sees nothing.
                            val paymentDetailsExtra = PaymentDetailsExtra(
                                PaymentGatewayType.PAYUBIZ,
                                OrderID.toInt(),
                                Salt,
                                "",
                                Merchant_Key,
                                productinfo,
                                fullName,
                                email,
                                mobileNo,
                                packageid,
                                netamount.toString(), false
                            )
                            // An exception from launchPayUBizFlow, such as its declared
                            // NoSuchAlgorithmException, is likewise caught and printed by the
                            // enclosing catch.
                            launchPayUBizFlow(
                                activity,
                                paymentDetailsExtra,
                                paymentStatus,
                                isFeePayment
                            )
                        } else {
                            val toast = Toast.makeText(activity, Message, Toast.LENGTH_SHORT)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    } catch (E: Exception) {
                        E.printStackTrace()
                    }
                }

                override fun onErrorResponse(msg: String) {
                    val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                    toast.setGravity(Gravity.CENTER, 0, 0)
                    toast.show()
                }
            })
    }


    /**
     * Builds the PayU payment parameters and checkout config from paymentExtra and opens Checkout
     * Pro; the SDK then drives the listener below. The merchant key is read from
     * paymentExtra.secretKey, and every hash is made by HashGeneration.generateHashFromSDK with
     * paymentExtra.merchantHash as its second argument. The two hashes built up front can throw
     * NoSuchAlgorithmException, which propagates to the caller before checkout opens.
     */
    @Throws(NoSuchAlgorithmException::class)
    fun launchPayUBizFlow(
        activity: Activity,
        paymentExtra: PaymentDetailsExtra,
        paymentStatus: PaymentStatus,
        isFeePayment: Boolean
    ) {
        val amount = paymentExtra.amount
        val productInfo = paymentExtra.productInfo
        val firstName = paymentExtra.fullName
        val emailId = paymentExtra.emailId
        val merchantKey = paymentExtra.secretKey

        val userCredentials = "$merchantKey:$emailId"

        val additionalParams: HashMap<String, Any?> = HashMap<String, Any?>()
        additionalParams["udf1"] = "udf1"
        additionalParams["udf2"] = "udf2"
        additionalParams["udf3"] = "udf3"
        additionalParams["udf4"] = "udf4"
        additionalParams["udf5"] = "udf5"

        // The hash input is the key, the literal name and "default", each ended by a pipe, e.g.
        // "K1|vas_for_mobile_sdk|default|".
        additionalParams["vas_for_mobile_sdk"] =
            HashGeneration.generateHashFromSDK(
                merchantKey + "|vas_for_mobile_sdk|default|",
                paymentExtra.merchantHash
            )

        additionalParams["payment_related_details_for_mobile_sdk"] =
            HashGeneration.generateHashFromSDK(
                merchantKey + "|payment_related_details_for_mobile_sdk|" + userCredentials + "|",
                paymentExtra.merchantHash
            )

        val payUPaymentParamsBuilder = PayUPaymentParams.Builder()
        // setIsProduction(true) targets the live environment; the transaction id is the server's
        // numeric order number turned back into text.
        payUPaymentParamsBuilder.setAmount(amount)
            .setIsProduction(true)
            .setProductInfo(productInfo)
            .setKey(merchantKey)
            .setPhone(paymentExtra.phone)
            .setTransactionId(paymentExtra.orderId.toString())
            .setFirstName(firstName)
            .setEmail(emailId)
            .setSurl("https://payuresponse.firebaseapp.com/success")
            .setFurl("https://payuresponse.firebaseapp.com/failure")
            .setUserCredential(userCredentials)
            .setAdditionalParams(additionalParams)

        val payUPaymentParams = payUPaymentParamsBuilder.build()

        val payUCheckoutProConfig = PayUCheckoutProConfig()
        // app_name is resolved through the imported com.payu.ui.R, while the logo comes from a
        // different package's R.
        val merchantName = activity.resources.getString(R.string.app_name)
        payUCheckoutProConfig.merchantName = merchantName
        payUCheckoutProConfig.merchantLogo = com.tech.dips.R.drawable.ic_launcher

        PayUCheckoutPro.open(activity, payUPaymentParams, payUCheckoutProConfig,
            object : PayUCheckoutProListener {
                // The SDK response is cast to a map whose "payuResponse" entry is a JSON string,
                // parsed by Gson into PayUResponse and reported with status S. Unlike
                // onPaymentFailure, no try block surrounds this, so an exception from the cast or
                // parsing is not caught here.
                override fun onPaymentSuccess(response: Any) {
                    Log.e("response", response.toString())
                    val responseMap = response as HashMap<String, Any?>
                    val payUResponseJson: String? = responseMap["payuResponse"] as String?
                    val gson = Gson()
                    val payUResponse = gson.fromJson(payUResponseJson, PayUResponse::class.java)
                    // Fields map across as txnid to orderNo, paymentSource to pgMeTrnRefNo, mode
                    // to payerVA and bankRefNo to refId.
                    afterPayment(
                        isFeePayment,
                        activity,
                        payUResponse.bankRefNo,
                        orderNo = payUResponse.txnid,
                        txnAmount = payUResponse.amount,
                        status = "S",
                        statusDesc = payUResponse.status,
                        pgMeTrnRefNo = payUResponse.paymentSource,
                        mode = payUResponse.mode,
                        onSuccessOrder = paymentStatus
                    )
                }

                // Same parsing and report as success but with status F; any exception is only
                // printed, so neither the server nor paymentStatus hears of the failure.
                override fun onPaymentFailure(response: Any) {
                    Log.e("failure", response.toString())
                    val responseMap = response as HashMap<String, Any?>
                    val payUResponseJson: String? = responseMap["payuResponse"] as String?
                    try {

                        val gson = Gson()
                        val payUResponse =
                            gson.fromJson(payUResponseJson, PayUResponse::class.java)
                        afterPayment(
                            isFeePayment,
                            activity,
                            payUResponse.bankRefNo,
                            orderNo = payUResponse.txnid,
                            txnAmount = payUResponse.amount,
                            status = "F",
                            statusDesc = payUResponse.status,
                            pgMeTrnRefNo = payUResponse.paymentSource,
                            mode = payUResponse.mode,
                            onSuccessOrder = paymentStatus
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // Cancel is reported the same way whether or not the transaction was initiated,
                // and without contacting the server.
                override fun onPaymentCancel(isTxnInitiated: Boolean) {
                    paymentStatus.onError("Payment cancel")
                }

                override fun onError(errorResponse: ErrorResponse) {
                    paymentStatus.onError("${errorResponse.errorMessage}")
                }

                // The SDK requests hashes on demand by hashName and hashString; the reply is a
                // one-entry map from that name to the hash of the string. If either value is empty
                // the listener is never called back.
                override fun generateHash(
                    response: HashMap<String, String?>,
                    payUHashGenerationListener: PayUHashGenerationListener
                ) {

                    val hashName = response["hashName"]
                    val hashData = response["hashString"]

                    if (!TextUtils.isEmpty(hashName) && !TextUtils.isEmpty(hashData)) {

                        var hash: String? = null
                        // If hashing throws NoSuchAlgorithmException, hash stays null and the map
                        // is still sent with a null value.
                        try {
                            hash = HashGeneration.generateHashFromSDK(
                                hashData!!, paymentExtra.merchantHash
                            )
                        } catch (e: NoSuchAlgorithmException) {
                            e.printStackTrace()
                        }
                        val dataMap = HashMap<String, String?>()
                        dataMap[hashName!!] = hash
                        payUHashGenerationListener.onHashGenerated(dataMap)
                    }
                }

                // Left empty: no WebView properties are set here.
                override fun setWebViewProperties(webView: WebView?, bank: Any?) {
                }

            })
    }

    /**
     * Reports a payment outcome to the fee or package update endpoint, then tells onSuccessOrder.
     * responsecode, approvalCode and npciTxnId are always sent empty, payerVA carries the payment
     * mode and refId the bank reference.
     */
    fun afterPayment(
        isFeePayment: Boolean,
        context: Context?,
        bank_ref_num: String?,
        orderNo: String?,
        txnAmount: String?,
        status: String?,
        statusDesc: String?,
        pgMeTrnRefNo: String?,
        mode: String?,
        onSuccessOrder: PaymentStatus
    ) {
        var UpdateOrderAfterPayment = ""

        if (isFeePayment) {
            UpdateOrderAfterPayment =
                CommonUtils.REST_API + "UpdateFeeOrderAfterPayment"
        } else {
            UpdateOrderAfterPayment =
                CommonUtils.REST_API + "UpdateOrderAfterPayment"
        }
        val restAPIController = RestApiController.getInstance(context)
        val params = HashMap<String, Any?>()
        // The key is spelt partnerid here, against partnerId in onCreate; each endpoint receives
        // the spelling shown.
        params["partnerid"] = partnerid.PartnerID
        params["StudentId"] = SessionManager.getInstance(context).studentId
        params["pgMeTrnRefNo"] = pgMeTrnRefNo
        params["orderNo"] = orderNo
        params["txnAmount"] = txnAmount
        params["status"] = status
        params["statusDesc"] = statusDesc
        params["responsecode"] = ""
        params["approvalCode"] = ""
        params["payerVA"] = mode
        params["npciTxnId"] = ""
        params["refId"] = bank_ref_num

        restAPIController.postJson(
            context,
            UpdateOrderAfterPayment,
            params,
            object : IResponsePostListener {
                override fun onSuccessResponse(jsonObject: JSONObject) {
                    try {
                        val Status = jsonObject.optString("Status")
                        val Message = jsonObject.optString("Message")

                        // Only a trimmed Status of 1 calls onSuccess, after a long toast; any
                        // other status shows Message but calls neither onSuccess nor onError, and
                        // a parsing exception is just printed.
                        if (Status.trim { it <= ' ' }.equals("1", ignoreCase = true)) {
                            val toast = Toast.makeText(context, "" + Message, Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()

                            onSuccessOrder.onSuccess()
                        } else {
                            val toast = Toast.makeText(context, "" + Message, Toast.LENGTH_LONG)
                            toast.setGravity(Gravity.CENTER, 0, 0)
                            toast.show()
                        }
                    } catch (E: Exception) {
                        E.printStackTrace()
                    }
                }

                // A request error replaces the server's msg with a fixed text passed to onError.
                override fun onErrorResponse(msg: String?) {
                    onSuccessOrder.onError("Error in updating data to server ! please contact to admin")
                }
            })
    }
}
