/*
 * Currency id and translated name, made Parcelable by hand: both strings are written in order and
 * read back in that same order.
 */
package currency3

import android.os.Parcel
import android.os.Parcelable

data class SupportedCurrency(
    val id: String,
    val translatedName: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(translatedName)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives Android the static field it looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SupportedCurrency> {
        override fun createFromParcel(parcel: Parcel): SupportedCurrency {
            return SupportedCurrency(
                id = parcel.readString()!!,
                translatedName = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SupportedCurrency?> {
            return arrayOfNulls(size)
        }
    }
}
