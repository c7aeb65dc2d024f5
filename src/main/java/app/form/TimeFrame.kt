/*
 * Date-range choice for a date field that parcels itself as its constant name, so renaming a
 * constant stops older parcels from reading back; createFromParcel throws on a null or unknown
 * name.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

enum class TimeFrame : Parcelable {
    FUTURE_DATE,
    PAST_DATE,
    ANY_DATE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TimeFrame> {
        override fun createFromParcel(parcel: Parcel): TimeFrame {
            return TimeFrame.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TimeFrame?> {
            return arrayOfNulls(size)
        }
    }
}
