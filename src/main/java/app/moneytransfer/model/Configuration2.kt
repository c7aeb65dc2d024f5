/*
 * Bundles sender and recipient country lists with a terms-acceptance flag and moves them through
 * an Android Parcel. Each list is written as its size, then each country in its own parcel form,
 * and the flag follows as 1 or 0. Reading repeats that layout in the same order and hands each
 * element to the country type's creator.
 */
package app.moneytransfer.model

import android.os.Parcel
import android.os.Parcelable

data class Configuration2(val senderCountries: List<MoneyTransferCountry>, val recipientCountries: List<MoneyTransferCountry>, var shouldIncCustomerAcceptTerms: Boolean) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Configuration2> {
        override fun createFromParcel(parcel: Parcel): Configuration2 {
            // The count written first says how many country records follow; an empty list writes 0
            // and reads back empty.
            val senderCountriesLength = parcel.readInt()
            val senderCountries = ArrayList<MoneyTransferCountry>(senderCountriesLength)
            repeat(senderCountriesLength) {
                senderCountries.add(MoneyTransferCountry.CREATOR.createFromParcel(parcel))
            }

            val recipientCountriesLength = parcel.readInt()
            val recipientCountries = ArrayList<MoneyTransferCountry>(recipientCountriesLength)
            repeat(recipientCountriesLength) {
                recipientCountries.add(MoneyTransferCountry.CREATOR.createFromParcel(parcel))
            }
            // Any non-zero int reads as true, matching the 1 written for true.
            val shouldIncAcceptTerms = parcel.readInt() != 0

            return Configuration2(senderCountries, recipientCountries, shouldIncAcceptTerms)
        }

        override fun newArray(size: Int): Array<Configuration2?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "Configuration(senderCountries=$senderCountries, recipientCountries=$recipientCountries, shouldIncCustomerAcceptTerms=$shouldIncCustomerAcceptTerms)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(senderCountries.size)
        senderCountries.forEach { it.writeToParcel(parcel, flags) }
        writeInt(recipientCountries.size)
        recipientCountries.forEach { it.writeToParcel(parcel, flags) }
        writeInt(if (shouldIncCustomerAcceptTerms) 1 else 0)
    }
}
