/*
 * Models a labelled value whose info icon opens a bottom sheet with a title and a list of nested
 * details. The nested list is written as a count followed by each detail through writeParcelable,
 * so each element's own writeToParcel runs and its class is recorded for the reader.
 */
package com.fenretia.wallet.transactions.ui.transactiondetails.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

/**
 *  Detail that contains a label, its value and an info icon.
 *  Its bottom sheet shows [bottomSheetDetails] as content.
 */
data class LabelValueWithInfoIconAndAdditionalDetails(
    @StringRes val labelResId: Int,
    val value: String,
    @StringRes val bottomSheetTitleResId: Int,
    val bottomSheetDetails: List<AdditionalDetail>
) : LabeledDetailItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(labelResId)
        dest.writeString(value)
        dest.writeInt(bottomSheetTitleResId)
        // The reader uses this count to know how many details follow, and an empty list writes 0.
        dest.writeInt(bottomSheetDetails.size)
        bottomSheetDetails.forEach { additionalDetail ->
            dest.writeParcelable(additionalDetail, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LabelValueWithInfoIconAndAdditionalDetails> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): LabelValueWithInfoIconAndAdditionalDetails {
            val labelResId = parcel.readInt()
            val value = parcel.readString()!!
            val bottomSheetTitleResId = parcel.readInt()
            val size = parcel.readInt()
            val bottomSheetDetails = ArrayList<AdditionalDetail?>(size)
            for (i in 0 until size) {
                // Each nested detail is rebuilt through its own CREATOR, so a list such as Label,
                // Divider, Description comes back with the same types in the same order.
                bottomSheetDetails.add(
                    parcel.readParcelable(LabelValueWithInfoIconAndAdditionalDetails::class.java.classLoader)
                )
            }
            return LabelValueWithInfoIconAndAdditionalDetails(
                labelResId,
                value,
                bottomSheetTitleResId,
                bottomSheetDetails as List<AdditionalDetail>
            )
        }

        override fun newArray(size: Int): Array<LabelValueWithInfoIconAndAdditionalDetails?> {
            return arrayOfNulls(size)
        }
    }

}
