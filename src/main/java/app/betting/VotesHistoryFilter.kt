/*
 * Holds one selectable history filter and moves it through an Android Parcel as two strings and an
 * int flag, which the companion CREATOR reads back in that same order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class VotesHistoryFilter(val id: String, val text: String, val isSelected: Boolean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(text)
        // The Boolean is stored as an int of 1 or 0, and any nonzero int reads back as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VotesHistoryFilter> = VotesHistoryFilterCreator()

        class VotesHistoryFilterCreator : Parcelable.Creator<VotesHistoryFilter> {
            override fun newArray(size: Int): Array<VotesHistoryFilter?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): VotesHistoryFilter {
                return VotesHistoryFilter(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }
        }
    }
}
