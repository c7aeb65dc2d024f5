/*
 * Holds one text message shown as an additional detail, and passes it through a Parcel as a single
 * string.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

data class Description(val message: String) : AdditionalDetail(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Description> {
        override fun createFromParcel(parcel: Parcel): Description {
            // The non-null assertion throws if the parcel holds a null string where the message is
            // expected.
            return Description(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Description?> {
            return arrayOfNulls(size)
        }
    }
}
