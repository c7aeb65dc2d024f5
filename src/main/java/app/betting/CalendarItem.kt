/*
 * Carries a calendar day's display text, its date string and two flags, and makes it Parcelable by
 * writing the four fields in declaration order, with each boolean stored as the int 1 or 0.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class CalendarItem(val dateToDisplay: String, val date: String, val hasMatches: Boolean, val isSelected: Boolean) :
    Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dateToDisplay)
        dest.writeString(date)
        dest.writeInt(if (hasMatches) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CalendarItem> {
        override fun createFromParcel(parcel: Parcel): CalendarItem {
            // Reads the fields in the same order writeToParcel wrote them, turning any non-zero
            // int back into true; the !! throws if a null string comes back.
            return CalendarItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CalendarItem?> {
            return arrayOfNulls(size)
        }
    }
}
