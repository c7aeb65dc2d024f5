/*
 * Provides one stateless divider detail whose parcel form is a single placeholder int and whose
 * equality accepts any Divider.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

object Divider : AdditionalDetail(), Parcelable {

    @JvmField
    val CREATOR: Parcelable.Creator<Divider> = object : Parcelable.Creator<Divider> {
        override fun createFromParcel(parcel: Parcel): Divider {
            // The value is discarded, but reading it keeps the parcel position in step with the
            // int that writeToParcel writes.
            parcel.readInt()
            return Divider
        }

        override fun newArray(size: Int): Array<Divider?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is Divider
    }

    // Constant hash, since there is only a single instance
    override fun hashCode(): Int = -727996262

    override fun toString(): String = "Divider"
}
