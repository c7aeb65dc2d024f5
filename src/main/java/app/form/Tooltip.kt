/*
 * Holds an optional tooltip title and a required description, parceled as two strings in that
 * order.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class Tooltip(val title: String?,
                   val description: String) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Tooltip> = TooltipCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(title)
            writeString(description)
        }
    }

    class TooltipCreator : Parcelable.Creator<Tooltip> {
        override fun createFromParcel(parcel: Parcel) =
            Tooltip(parcel.readString(), parcel.readString()!!)

        override fun newArray(size: Int): Array<Tooltip?> = arrayOfNulls(size)
    }
}
