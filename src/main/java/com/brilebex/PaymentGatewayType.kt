/*
 * Names the payment gateways. PaymentDetailsExtra parcels the chosen one by name.
 */
package com.brilebex

enum class PaymentGatewayType{
    PAYUBIZ, PAYUMONEY, RAZORPAY
}
