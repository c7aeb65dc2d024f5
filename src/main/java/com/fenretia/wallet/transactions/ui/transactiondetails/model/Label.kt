/*
 * Holds a label and value pair with optional left and right descriptions, written to the parcel as
 * four strings in declaration order.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable

data class Label(
    val label: String,
    val value: String,
    val leftDescription: String? = null,
    val rightDescription: String? = null
) : AdditionalDetail(), Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(value)
        dest.writeString(leftDescription)
        dest.writeString(rightDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            // Label and value are asserted non-null on read, while the two descriptions accept
            // null, which matches their null defaults and writeString(null) on the write side.
            return Label(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }
    }
}
