/*
 * Parcelable bundle of an image URL plus optional thread, student, batch and text fields and four
 * display flags. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.common.model

import android.os.Parcel
import android.os.Parcelable

data class FullScreenImageExtra(
        val threadId: Int? = null,
        val studentId: String? = null,
        val batchId: Int? = 0,
        val imageUrl: String,
        val description: String? = null,
        val likes: String? = null,
        val tag: String? = null,
        val comment: String? = null,
        val showTag: Boolean = false,
        val showShare: Boolean = false,
        val canLike: Boolean = false,
        val canComment: Boolean = false
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by the value: threadId 5 writes 1
        // then 5, while null writes only 0, so the reader skips the value read.
        if (threadId == null) parcel.writeInt(0) else parcel.let { it.writeInt(1);it.writeInt(threadId) }
        parcel.writeString(studentId)
        if (batchId == null) parcel.writeInt(0) else parcel.let { it.writeInt(1);it.writeInt(batchId) }
        parcel.writeString(imageUrl)
        parcel.writeString(description)
        parcel.writeString(likes)
        parcel.writeString(tag)
        parcel.writeString(comment)
        // Booleans are written as 1 or 0 and read back as "not zero".
        parcel.writeInt(if (showTag) 1 else 0)
        parcel.writeInt(if (showShare) 1 else 0)
        parcel.writeInt(if (canLike) 1 else 0)
        parcel.writeInt(if (canComment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FullScreenImageExtra> {
        /**
         * Arguments are positional and follow the write order above. imageUrl is asserted
         * non-null, so a parcel whose imageUrl string is null fails here.
         */
        override fun createFromParcel(parcel: Parcel): FullScreenImageExtra {
            return FullScreenImageExtra(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readInt().let { if (it != 0) parcel.readInt() else null },
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FullScreenImageExtra?> {
            return arrayOfNulls(size)
        }
    }
}
