/*
 * Holds one contact phone entry: country ISO code, country name, number and working time, all as
 * strings. writeToParcel writes the four strings in that order, and PhoneNumberCreator reads them
 * back the same way. PhoneNumberItems calls both sides directly to parcel its list.
 */
package app.helpcenter4

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(
    val countryIsoCode: String,
    val countryName: String,
    val phoneNumber: String,
    val workingTime: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryIsoCode)
        parcel.writeString(countryName)
        parcel.writeString(phoneNumber)
        parcel.writeString(workingTime)
    }

    class PhoneNumberCreator : Parcelable.Creator<PhoneNumber> {
        /**
         * A null string read back from the parcel makes its !! throw.
         */
        override fun createFromParcel(parcel: Parcel): PhoneNumber =
            PhoneNumber(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<PhoneNumber?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumber> = PhoneNumberCreator()
    }
}
