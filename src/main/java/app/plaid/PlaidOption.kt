/*
 * Lists the two bank-linking options and makes them Parcelable by name.
 */
package app.plaid

import android.os.Parcel
import android.os.Parcelable

/**
 * The bank-linking flavour: ACH (US accounts) or EFT (Canadian accounts).
 */
enum class PlaidOption : Parcelable {
    ACH, EFT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PlaidOption> {
        /**
         * Reads back the name written by writeToParcel; a null string throws NullPointerException
         * and an unknown name throws IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): PlaidOption = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<PlaidOption?> = arrayOfNulls(size)
    }
}
