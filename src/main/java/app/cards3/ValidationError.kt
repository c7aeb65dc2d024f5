/*
 * Parcelable enum of field validation failures, passed through a Parcel as the constant name.
 */
package app.cards3

import android.os.Parcel
import android.os.Parcelable

enum class ValidationError : Parcelable {
    INVALID_PHONE,
    INVALID_FULL_NAME,
    INVALID_FISCAL_ID,
    INVALID_MOTHER_NAME,
    INVALID_ZIP_CODE,
    INVALID_STREET_NAME,
    INVALID_STREET_NUMBER,
    INVALID_NEIGHBORHOOD,
    UNKNOWN,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ValidationError> {
        override fun createFromParcel(parcel: Parcel): ValidationError {
            // A null string or a name with no matching constant throws instead of mapping to
            // UNKNOWN, so UNKNOWN comes back only when that name was written.
            return ValidationError.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ValidationError?> {
            return arrayOfNulls(size)
        }
    }
}
