/*
 * Holds a string-resource label with a text value and two optional descriptions, and parcels these
 * four fields in one fixed order so they can cross process or bundle boundaries.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

data class LabeledValue(
    @StringRes val labelResId: Int,
    val value: String,
    val description: String? = null,
    val rightDescription: String? = null
) : LabeledDetailItem(), Parcelable {

    /**
     * Reads the fields in the order writeToParcel writes them; the assertion on value holds
     * because the primary constructor never accepts a null value.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString()!!,
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(labelResId)
        writeString(value)
        writeString(description)
        writeString(rightDescription)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabeledValue> = object : Parcelable.Creator<LabeledValue> {
            override fun createFromParcel(parcel: Parcel): LabeledValue = LabeledValue(parcel)

            override fun newArray(size: Int): Array<LabeledValue?> = arrayOfNulls(size)
        }
    }
}
