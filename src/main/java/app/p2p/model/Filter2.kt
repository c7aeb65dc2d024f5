/*
 * Pairs a field name with a value and parcels them as two strings, which FilterCreator reads back
 * in the same order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A Filter model
 */
data class Filter2(
    val field: String,
    val value: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(field)
        parcel.writeString(value)
    }

    override fun toString(): String {
        return "Filter(field=$field, value=$value)"
    }

    class FilterCreator : Parcelable.Creator<Filter2> {
        override fun createFromParcel(parcel: Parcel): Filter2 {
            // Kotlin evaluates arguments left to right, so the first string read becomes field and
            // the second becomes value; either one being null throws.
            return Filter2(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Filter2?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Filter2> = FilterCreator()
    }
}
