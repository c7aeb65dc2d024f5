/*
 * Holds a required id and an optional name and writes them into an Android Parcel, so the value
 * can be rebuilt from one through CREATOR.
 */
package com.fenretia.wallet.gui.legacycomponents.currency

import android.os.Parcel
import android.os.Parcelable

data class EvraRel(
    val id: String,
    val name: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written as id, then name, and Creator reads them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(name)
        }
    }

    class Creator : Parcelable.Creator<EvraRel> {
        override fun createFromParcel(parcel: Parcel): EvraRel {
            // The id is never written as null, so the non-null assertion holds for parcels written
            // by writeToParcel.
            return EvraRel(parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<EvraRel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Parcelable machinery
         * looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EvraRel> = Creator()
    }
}
