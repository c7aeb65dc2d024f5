/*
 * Pairs a regex pattern with its message and parcels both strings, pattern first and then message,
 * which the private constructor reads back in the same order. Both reads assert non-null with !!,
 * so a null string in the parcel throws NullPointerException.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

data class FieldValidation(
    val regexPattern: String,
    
    val regexMessage: String
) : Parcelable {
    
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regexPattern)
        parcel.writeString(regexMessage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FieldValidation> {
        override fun createFromParcel(parcel: Parcel): FieldValidation {
            return FieldValidation(parcel)
        }

        override fun newArray(size: Int): Array<FieldValidation?> {
            return arrayOfNulls(size)
        }
    }
}
