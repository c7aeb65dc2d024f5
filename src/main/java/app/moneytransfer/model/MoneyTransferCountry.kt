/*
 * Describes a country usable in a transfer, with its currency, dial prefix, optional payment
 * options and optional delivery methods, and orders countries by name. Parcelling writes the
 * fields in declaration order; the delivery method list goes in as a presence flag, a count and
 * then each method's own fields, and the creator rebuilds it by calling DeliveryMethod.CREATOR
 * once per counted entry.
 */
package app.moneytransfer.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

/**
 * Country data model class
 */
@SuppressLint("ParcelCreator")
data class MoneyTransferCountry(
    val isoCode: String,
    var currency: String,
    val dialPrefix: String,
    val paymentOptions: List<String>?,
    val deliveryMethods: List<DeliveryMethod>?,
    val name: String
) : Parcelable, Comparable<MoneyTransferCountry> {

    /**
     * Enum class for country types
     * SENDER_COUNTRIES -> Countries from which you can send money.
     * RECIPIENT_COUNTRIES -> Countries to which you can send money.
     */
    enum class MoneyTransferCountryType {
        SENDER_COUNTRIES,
        RECIPIENT_COUNTRIES;
    }

    /**
     * Compare based on name, ignoring case.
     */
    override fun compareTo(other: MoneyTransferCountry): Int {
        // Case-insensitive, so "albania" sorts before "Algeria"; equals, from the data class,
        // still compares every field.
        return name.compareTo(other.name, true)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isoCode)
        dest.writeString(currency)
        dest.writeString(dialPrefix)
        // writeStringList handles a null list itself and createStringArrayList returns null for
        // it, so no extra flag is needed.
        dest.writeStringList(paymentOptions)
        if(deliveryMethods == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // For two methods this writes 1, 2, then two four-string records; the count tells the
            // reader how many records to consume before the name.
            dest.writeInt(deliveryMethods.size)
            for(deliveryMethod in deliveryMethods) {
                deliveryMethod.writeToParcel(dest, flags)
            }
        }
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoneyTransferCountry> = MoneyTransferCountryCreator()
    }

    /**
     * Custom Money Transfer Country creator
     */
    class MoneyTransferCountryCreator : Parcelable.Creator<MoneyTransferCountry> {
        override fun createFromParcel(source: Parcel): MoneyTransferCountry {
            return MoneyTransferCountry(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList(),
                if(source.readInt() == 0)
                    null
                else {
                    val size = source.readInt()
                    val methods = ArrayList<DeliveryMethod>(size)
                    for(index in 0 until size) {
                        methods.add(DeliveryMethod.CREATOR.createFromParcel(source))
                    }
                    methods
                },
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MoneyTransferCountry?> {
            return arrayOfNulls(size)
        }
    }
}
