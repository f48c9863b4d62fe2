/*
 * Carries the chosen payment gateway, order and customer details and the amount between Android
 * components by flattening them into a Parcel and rebuilding them through CREATOR. Parcel reads
 * are positional, so writeToParcel and createFromParcel must keep exactly the same field order and
 * types. Changing one without the other shifts every later value.
 */
package com.brilebex

import android.os.Parcel
import android.os.Parcelable

data class PaymentDetailsExtra(
    val paymentGatewayType: PaymentGatewayType,
    val orderId: Int,
    val merchantHash: String,
    val secretId: String,
    val secretKey: String,
    val productInfo: String,
    val fullName: String,
    val emailId: String,
    val phone: String,
    val packageId: String,
    val amount: String,
    val isPackageFree: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by its constant name and restored with valueOf. Renaming a
        // PaymentGatewayType constant therefore makes older parcels throw when they are read.
        parcel.writeString(paymentGatewayType.name)
        parcel.writeInt(orderId)
        parcel.writeString(merchantHash)
        parcel.writeString(secretId)
        parcel.writeString(secretKey)
        parcel.writeString(productInfo)
        parcel.writeString(fullName)
        parcel.writeString(emailId)
        parcel.writeString(phone)
        parcel.writeString(packageId)
        parcel.writeString(amount)
        // The Boolean is written as an Int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isPackageFree) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentDetailsExtra> = object : Parcelable.Creator<PaymentDetailsExtra> {
            override fun createFromParcel(parcel: Parcel): PaymentDetailsExtra {
                return PaymentDetailsExtra(
                    paymentGatewayType = PaymentGatewayType.valueOf(parcel.readString()!!),
                    orderId = parcel.readInt(),
                    merchantHash = parcel.readString()!!,
                    secretId = parcel.readString()!!,
                    secretKey = parcel.readString()!!,
                    productInfo = parcel.readString()!!,
                    fullName = parcel.readString()!!,
                    emailId = parcel.readString()!!,
                    phone = parcel.readString()!!,
                    packageId = parcel.readString()!!,
                    amount = parcel.readString()!!,
                    isPackageFree = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PaymentDetailsExtra?> {
                return arrayOfNulls(size)
            }
        }
    }
}
