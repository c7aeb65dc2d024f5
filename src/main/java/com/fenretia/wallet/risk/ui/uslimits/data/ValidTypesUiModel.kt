/*
 * Holds a document type, subtype, display text and an international flag, and implements
 * Parcelable by hand so instances can be put into Bundles and Intents.
 */
package com.fenretia.wallet.risk.ui.uslimits.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class ValidTypesUiModel(
    val type: String,
    val subtype: String,
    val translationValue: String,
    val isInternationalDoc: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes the fields in the exact order createFromParcel reads them back; the flag is stored as
     * an Int, 1 for true and 0 for false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(subtype)
        dest.writeString(translationValue)
        dest.writeInt(if (isInternationalDoc) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ValidTypesUiModel> {
        /**
         * Reads the fields in write order; each !! throws if a null string was stored, and any
         * nonzero Int is read as true.
         */
        override fun createFromParcel(parcel: Parcel): ValidTypesUiModel {
            return ValidTypesUiModel(
                type = parcel.readString()!!,
                subtype = parcel.readString()!!,
                translationValue = parcel.readString()!!,
                isInternationalDoc = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ValidTypesUiModel?> = arrayOfNulls(size)
    }
}
