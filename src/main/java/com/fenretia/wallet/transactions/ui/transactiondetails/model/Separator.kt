/*
 * A singleton separator row among labeled detail items that can still travel through a Parcel.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

object Separator : LabeledDetailItem(), Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Separator) return false

        return true
    }

    override fun hashCode(): Int {
        return -494330842
    }

    override fun toString(): String {
        return "Separator"
    }

    /**
     * Writes one placeholder int so the parcel carries data. createFromParcel reads and discards
     * it and returns the same singleton, so identity equality holds after unparceling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<Separator> = object : Parcelable.Creator<Separator> {
        override fun createFromParcel(parcel: Parcel): Separator {
            parcel.readInt()
            return Separator
        }

        override fun newArray(size: Int): Array<Separator?> = arrayOfNulls(size)
    }
}
