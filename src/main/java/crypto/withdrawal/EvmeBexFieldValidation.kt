/*
 * Describes the input rules for one field: a regex pattern, length bounds and whether a value is
 * required. It writes them to a Parcel as one string followed by three ints, and it reads them
 * back in the same order.
 */
package crypto.withdrawal

import android.os.Parcel
import android.os.Parcelable

data class EvmeBexFieldValidation(
    val regex: String,
    val minLength: Int,
    val maxLength: Int,
    val isRequired: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(regex)
        dest.writeInt(minLength)
        dest.writeInt(maxLength)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (isRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EvmeBexFieldValidation> {

        override fun createFromParcel(parcel: Parcel) = EvmeBexFieldValidation(
            regex = parcel.readString()!!,
            minLength = parcel.readInt(),
            maxLength = parcel.readInt(),
            isRequired = parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<EvmeBexFieldValidation?> = arrayOfNulls(size)
    }
}
