/*
 * Carries a meeting number, password and a flag to StartMeetingUsingCredentials through an Intent,
 * written to and read from a Parcel field by field.
 */
package us.zoom.sdksample.startjoinmeeting

import android.os.Parcel
import android.os.Parcelable

class ZoomMeetingOptions(
    val meetViaCredentials: Boolean = true,
    val meetingId: String,
    val meetingPassword: String
) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 or 0, and createFromParcel must read the fields in this order:
        // flag, meeting id, password.
        parcel.writeInt(if (meetViaCredentials) 1 else 0)
        parcel.writeString(meetingId)
        parcel.writeString(meetingPassword)
    }

    companion object CREATOR : Parcelable.Creator<ZoomMeetingOptions> {
        override fun createFromParcel(parcel: Parcel): ZoomMeetingOptions {
            // Both strings are forced non-null, matching the non-null values writeToParcel writes.
            return ZoomMeetingOptions(parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ZoomMeetingOptions?> {
            return arrayOfNulls(size)
        }
    }

}
