/*
 * Holds the tax-ID form's mutable fields and moves them through a Parcel. writeToParcel emits them
 * in declaration order and nests each PickerDataUiModel inline. The creator reads them back in
 * exactly that order, so any change to field order or type must be made on both sides, or later
 * reads pick up the wrong values.
 */
package app.taxform

import android.os.Parcel
import android.os.Parcelable

/**
 * All fields default to null, so an empty form can be built with no arguments and still be
 * parceled.
 */
data class TaxIdFormDataUiModel(
    var taxId: String? = null,
    var countryOfBirth: PickerDataUiModel? = null,
    var municipalityOfBirth: String? = null,
    var provinceOfResidence: PickerDataUiModel? = null,
    var municipalityOfResidence: String? = null,
    var houseNumber: String? = null,
    var idDocumentType: PickerDataUiModel? = null,
    var serialNumberOfDocument: String? = null,
    var issueCountyOfDocument: PickerDataUiModel? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each optional picker value is preceded by a 0/1 presence flag
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Plain strings go through writeString, which carries null itself, so they need no
        // presence flag.
        dest.writeString(taxId)
        if (countryOfBirth == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is required because Kotlin does not smart-cast mutable properties after a
            // null check.
            countryOfBirth!!.writeToParcel(dest, flags)
        }
        dest.writeString(municipalityOfBirth)
        if (provinceOfResidence == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            provinceOfResidence!!.writeToParcel(dest, flags)
        }
        dest.writeString(municipalityOfResidence)
        dest.writeString(houseNumber)
        if (idDocumentType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            idDocumentType!!.writeToParcel(dest, flags)
        }
        dest.writeString(serialNumberOfDocument)
        if (issueCountyOfDocument == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            issueCountyOfDocument!!.writeToParcel(dest, flags)
        }
    }

    class TaxIdFormDataUiModelCreator : Parcelable.Creator<TaxIdFormDataUiModel> {
        override fun createFromParcel(parcel: Parcel): TaxIdFormDataUiModel {
            return TaxIdFormDataUiModel(
                parcel.readString(),
                if (parcel.readInt() == 0) null else PickerDataUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PickerDataUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PickerDataUiModel.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else PickerDataUiModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TaxIdFormDataUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TaxIdFormDataUiModel> = TaxIdFormDataUiModelCreator()
    }
}
