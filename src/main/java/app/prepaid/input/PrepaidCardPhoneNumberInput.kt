/*
 * Carries a phone number split into a prefix and the number itself, and implements Parcelable by
 * writing both as strings in that order.
 */
package app.prepaid.input

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardPhoneNumberInput(
    val prefix: String,
    val phoneNumber: String
): Parcelable {

    /**
     * Reads the prefix and then the number, matching the order in writeToParcel; the !! assertions
     * make a null string in the parcel throw.
     */
    constructor(parcel: Parcel): this(
        prefix = parcel.readString()!!,
        phoneNumber = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(phoneNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardPhoneNumberInput> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardPhoneNumberInput {
            return PrepaidCardPhoneNumberInput(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidCardPhoneNumberInput?> {
            return arrayOfNulls(size)
        }
    }
}
