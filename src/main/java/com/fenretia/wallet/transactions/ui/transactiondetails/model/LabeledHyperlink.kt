/*
 * Models a labelled value paired with a link URL, written to the parcel as the label resource int
 * followed by the value and url strings.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 *  Detail item that contains label, its value and link
 */
data class LabeledHyperlink(
    @StringRes val labelResId: Int,
    val value: String,
    val url: String,
) : LabeledDetailItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(labelResId)
        dest.writeString(value)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LabeledHyperlink> {
        override fun createFromParcel(parcel: Parcel): LabeledHyperlink {
            // Value and url are asserted non-null, so a null string in either position throws
            // while the object is rebuilt.
            return LabeledHyperlink(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LabeledHyperlink?> {
            return arrayOfNulls(size)
        }
    }
}
