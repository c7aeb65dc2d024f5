/*
 * Parcelable title and message for a rationale dialog, written as two strings and read back in the
 * same order.
 */
package kyc.config

import android.os.Parcel
import android.os.Parcelable

data class RationaleDialogContent(
    val title: String,
    val message: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<RationaleDialogContent> {
        override fun createFromParcel(parcel: Parcel): RationaleDialogContent {
            // Arguments are evaluated left to right, so the first string read becomes the title; a
            // null string throws.
            return RationaleDialogContent(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RationaleDialogContent?> = arrayOfNulls(size)
    }
}
