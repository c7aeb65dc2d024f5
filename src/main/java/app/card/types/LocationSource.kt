/*
 * Lists location sources and makes them Parcelable by writing each constant's name as a string and
 * restoring it with valueOf.
 */
package app.card.types

import android.os.Parcel
import android.os.Parcelable

enum class LocationSource : Parcelable {
    UNKNOWN,
    GPS,
    GLLO,
    PML;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<LocationSource> {
        /**
         * Reading fails with an exception if the string is null or names no constant of this enum.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<LocationSource>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationSource> = Creator()
    }
}
