/*
 * Pairs a labelled value with a resource title and message text, and parcels its four fields as
 * int, string, int, string.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class LabeledValueWithInfoIcon(
    @StringRes val labelResId: Int,
    val value: String,
    @StringRes val bottomSheetTitleResId: Int,
    val bottomSheetMessage: String,
) : LabeledDetailItem(), Parcelable {

    /**
     * The read order must mirror writeToParcel exactly, because both resource ids are plain ints
     * and swapping them would silently load the title id as the label.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readInt(),
        source.readString()!!,
    )

    override fun describeContents() = 0
    /**
     * The flags are ignored, since every field is written as a primitive int or a string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(labelResId)
        writeString(value)
        writeInt(bottomSheetTitleResId)
        writeString(bottomSheetMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledValueWithInfoIcon> =
            object : Parcelable.Creator<LabeledValueWithInfoIcon> {
                override fun createFromParcel(parcel: Parcel): LabeledValueWithInfoIcon =
                    LabeledValueWithInfoIcon(parcel)

                override fun newArray(size: Int): Array<LabeledValueWithInfoIcon?> = arrayOfNulls(size)
            }
    }
}
