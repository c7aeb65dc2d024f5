/*
 * Lists card formats and makes them Parcelable by writing each constant's name as a string and
 * reading it back through valueOf.
 */
package app.card.types

import android.os.Parcel
import android.os.Parcelable

enum class CardFormat : Parcelable {
    UNKNOWN,
    PHYSICAL,
    VIRTUAL;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class Creator : Parcelable.Creator<CardFormat> {
        /**
         * A name that matches no constant makes valueOf throw, and a null string fails the
         * non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<CardFormat>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardFormat> = Creator()
    }
}
