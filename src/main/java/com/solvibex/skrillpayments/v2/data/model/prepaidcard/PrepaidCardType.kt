/*
 * Lets PrepaidCardType be sent through an Android Parcel by writing the constant's name and
 * reading it back with valueOf.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import android.os.Parcel
import android.os.Parcelable

import parcel.annotation.ParcelModel

@ParcelModel
enum class PrepaidCardType : Parcelable {
    UNKNOWN,
    PHYSICAL,
    VIRTUAL;

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardType> = Creator()
    }

    class Creator : Parcelable.Creator<PrepaidCardType> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardType {
            // A null string fails at !!, and a name with no matching constant makes valueOf throw
            // IllegalArgumentException.
            return parcel.readString().let { PrepaidCardType.valueOf(it!!) }
        }

        override fun newArray(size: Int): Array<PrepaidCardType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writing the name rather than the ordinal keeps parcels readable if constants are reordered,
     * but renaming a constant breaks reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }
}
