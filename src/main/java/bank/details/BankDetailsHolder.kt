/*
 * Holds eight bank transfer fields as strings and implements Parcelable by hand, so a holder can
 * travel inside Android bundles or intents.
 */
package bank.details

import android.os.Parcel
import android.os.Parcelable

data class BankDetailsHolder(
    val referenceNumber: String,
    val recipient: String,
    val accountNumber: String,
    val bankCode: String,
    val iban: String,
    val swift: String,
    val bank: String,
    val currency: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in declaration order. createFromParcel must read them back in exactly this
     * order, or the values land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(referenceNumber)
        dest.writeString(recipient)
        dest.writeString(accountNumber)
        dest.writeString(bankCode)
        dest.writeString(iban)
        dest.writeString(swift)
        dest.writeString(bank)
        dest.writeString(currency)
    }

    companion object CREATOR : Parcelable.Creator<BankDetailsHolder> {

        /**
         * Reads the fields in the same order writeToParcel wrote them. Each !! holds because every
         * property is a non-null String, so no null was ever written.
         */
        override fun createFromParcel(parcel: Parcel): BankDetailsHolder = with(parcel) {
            BankDetailsHolder(
                referenceNumber = readString()!!,
                recipient = readString()!!,
                accountNumber = readString()!!,
                bankCode = readString()!!,
                iban = readString()!!,
                swift = readString()!!,
                bank = readString()!!,
                currency = readString()!!
            )
        }

        override fun newArray(size: Int): Array<BankDetailsHolder?> = arrayOfNulls(size)
    }
}
