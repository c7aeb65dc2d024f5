/*
 * Holds one consent entry for display (keys, message text, mandatory and checked flags) and lets
 * it travel in Android Parcels, with writeToParcel and ConsentUiModelCreator agreeing on one field
 * order.
 */
package app.p2p.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The consent ui model
 */
data class ConsentUiModel(
    val consentKey: String,
    val messageKey: String,
    val message: String,
    val isMandatory: Boolean,
    val isChecked: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(consentKey)
        parcel.writeString(messageKey)
        parcel.writeString(message)
        // Booleans go out as ints, 1 for true and 0 for false; the creator reads any non-zero int
        // as true.
        parcel.writeInt(if (isMandatory) 1 else 0)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun toString(): String {
        return "ConsentUiModel(consentKey=$consentKey, messageKey=$messageKey, message=$message, " +
            "isMandatory=$isMandatory, isChecked=$isChecked)"
    }

    class ConsentUiModelCreator : Parcelable.Creator<ConsentUiModel> {
        override fun createFromParcel(parcel: Parcel): ConsentUiModel {
            // The three strings are read in write order and asserted non-null, so a null string in
            // the parcel throws here.
            return ConsentUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConsentUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConsentUiModel> = ConsentUiModelCreator()
    }
}
