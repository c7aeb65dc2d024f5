/*
 * Pairs a field name with its error text and parcels both as two strings, field first.
 * createFromParcel reads them back in that same order, which depends on Kotlin evaluating
 * arguments left to right.
 */
package app.api

import android.os.Parcel
import android.os.Parcelable

data class FieldError(
    val field: String = "",
    val error: String = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(field)
        dest.writeString(error)
    }

    companion object CREATOR : Parcelable.Creator<FieldError> {
        override fun createFromParcel(parcel: Parcel): FieldError {
            return FieldError(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out FieldError?> {
            return arrayOfNulls(size)
        }
    }
}
