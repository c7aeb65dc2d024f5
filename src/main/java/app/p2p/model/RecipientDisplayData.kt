/*
 * Holds a key and value pair of strings and carries it through a Parcel, writing and reading the
 * two strings in the same order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable

data class RecipientDisplayData(val displayKey: String, val displayValue: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(displayKey)
        dest.writeString(displayValue)
    }

    class RecipientDisplayDataCreator : Parcelable.Creator<RecipientDisplayData> {
        override fun createFromParcel(parcel: Parcel) =
            RecipientDisplayData(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<RecipientDisplayData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipientDisplayData> = RecipientDisplayDataCreator()
    }
}
