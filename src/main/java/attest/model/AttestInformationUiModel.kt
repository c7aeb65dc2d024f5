/*
 * Carries a person's identity details, including both a raw and a masked SSN, and implements
 * Parcelable by hand. writeToParcel writes the seven strings in declaration order, and
 * createFromParcel reads them back in that same order. Adding, removing or reordering a field
 * therefore means changing both lists together.
 */
package attest.model

import android.os.Parcel
import android.os.Parcelable

internal data class AttestInformationUiModel(
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val address: String,
    val ssn: String,
    val ssnMasked: String,
    val occupation: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(firstName)
        writeString(lastName)
        writeString(dateOfBirth)
        writeString(address)
        writeString(ssn)
        writeString(ssnMasked)
        writeString(occupation)
    }

    override fun describeContents() = 0

    companion object CREATOR :
        Parcelable.Creator<AttestInformationUiModel> {

        override fun createFromParcel(parcel: Parcel): AttestInformationUiModel {
            // Every readString result is asserted non-null, so a parcel that holds a null string
            // in any slot throws a NullPointerException here.
            return AttestInformationUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AttestInformationUiModel?> =
            arrayOfNulls(size)
    }
}
