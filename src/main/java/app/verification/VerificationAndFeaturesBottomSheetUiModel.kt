/*
 * Holds the texts for a verification and features bottom sheet and implements Parcelable by hand,
 * so it can be written to a Parcel and rebuilt from one.
 */
package app.verification

import android.os.Parcel
import android.os.Parcelable

data class VerificationAndFeaturesBottomSheetUiModel(
    val title: String,
    val idVerificationLabel: String,
    val idVerificationText: String,
    val addressVerificationLabel: String,
    val addressVerificationsText: String,
    val notice: String,
) : Parcelable {

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the six strings in constructor order. A Parcel stores no field names, so
     * createFromParcel must read them back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(idVerificationLabel)
        dest.writeString(idVerificationText)
        dest.writeString(addressVerificationLabel)
        dest.writeString(addressVerificationsText)
        dest.writeString(notice)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VerificationAndFeaturesBottomSheetUiModel> = object : Parcelable.Creator<VerificationAndFeaturesBottomSheetUiModel> {
            override fun createFromParcel(parcel: Parcel): VerificationAndFeaturesBottomSheetUiModel {
                // Reads are positional and asserted non-null; writes never store null, since every
                // field is a non-null String.
                return VerificationAndFeaturesBottomSheetUiModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<VerificationAndFeaturesBottomSheetUiModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
