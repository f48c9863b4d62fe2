/*
 * Carries a question bank test package's title, id, description and counts across a Parcel, so the
 * values can be passed between Android components; writeToParcel and createFromParcel must use one
 * field order.
 */
package com.quariDor.extra

import android.os.Parcel
import android.os.Parcelable

data class QuestionBankTestListExtra(
    val title: String,
    val packageId: Int,
    val description: String,
    val totalQuestion: String,
    val totalTest: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QuestionBankTestListExtra> {
        override fun createFromParcel(parcel: Parcel): QuestionBankTestListExtra {
            // Reads values back in the same order writeToParcel wrote them: title, packageId,
            // description, totalQuestion, totalTest.
            return QuestionBankTestListExtra(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuestionBankTestListExtra?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because no fields hold file descriptors.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(packageId)
        parcel.writeString(description)
        parcel.writeString(totalQuestion)
        parcel.writeString(totalTest)
    }
}
