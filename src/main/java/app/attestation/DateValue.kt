/*
 * Carries one date as two strings, a server form and a display form, and parcels them in that
 * order.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

data class DateValue(val serverDate: String, val displayDate: String) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateValue> = DateValueCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serverDate)
        dest.writeString(displayDate)
    }

    class DateValueCreator : Parcelable.Creator<DateValue> {
        override fun createFromParcel(parcel: Parcel): DateValue {
            // Reads both strings back in write order, server date first; !! throws
            // NullPointerException if either was null.
            return DateValue(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DateValue?> {
            return arrayOfNulls(size)
        }
    }
}
