/*
 * Holds one offline content record and lets it cross Android component boundaries as a Parcel.
 * writeToParcel writes the fields in constructor order, and CREATOR reads them back in that same
 * order, so the two must always change together.
 */
package com.jaldanix.model

import android.os.Parcel
import android.os.Parcelable

class PdfOfflineContentTable(
        var slNo: Int = 0,
        val title: String,
        val description: String? = null,
        val duration: String,
        val thumbnail: String? = null,
        val chapterId: String,
        val contentId: Int,
        val coaId: Int,
        val vimeoId: String,
        val authKey: String,
        val secretKey: String,
        val bookName: String,
        val chapterName: String,
        val status: Int,
        val isFileOrVideo: Int,
        val fileName: String? = null) : Parcelable {

    /**
     * writeString accepts null, so the nullable fields survive the round trip; the Int fields are
     * written as plain values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(slNo)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(duration)
        parcel.writeString(thumbnail)
        parcel.writeString(chapterId)
        parcel.writeInt(contentId)
        parcel.writeInt(coaId)
        parcel.writeString(vimeoId)
        parcel.writeString(authKey)
        parcel.writeString(secretKey)
        parcel.writeString(bookName)
        parcel.writeString(chapterName)
        parcel.writeInt(status)
        parcel.writeInt(isFileOrVideo)
        parcel.writeString(fileName)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR because Android looks up a static field with that name when it rebuilds
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<PdfOfflineContentTable> {
        override fun createFromParcel(parcel: Parcel): PdfOfflineContentTable {
            // The reads follow exactly the write order. Each read marked !! throws a
            // NullPointerException if a null was written, while description, thumbnail and
            // fileName stay nullable.
            return PdfOfflineContentTable(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString())
        }

        /**
         * Returns an array of nulls that the framework fills in when it unparcels an array.
         */
        override fun newArray(size: Int): Array<PdfOfflineContentTable?> {
            return arrayOfNulls(size)
        }
    }

}
