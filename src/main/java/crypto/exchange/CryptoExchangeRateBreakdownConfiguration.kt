/*
 * Carries a map of exchange rates keyed by rate type, plus a processing currency, across Android
 * parcels. writeToParcel writes the entry count, then each key's enum name followed by that rate's
 * own parcel data, then the currency. createFromParcel reads these fields back in exactly that
 * order, so the two methods must change together.
 */
package crypto.exchange

import android.os.Parcel
import android.os.Parcelable
import app.crypto.withdraw.EvmeBexExchangeRate
import transfer.types.RateType

data class CryptoExchangeRateBreakdownConfiguration(

    val rates: Map<RateType, EvmeBexExchangeRate>,

    val processingCurrency: String
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CryptoExchangeRateBreakdownConfiguration> =
            CryptoExchangeRateBreakdownConfigurationCreator()
    }

    class CryptoExchangeRateBreakdownConfigurationCreator :
        Parcelable.Creator<CryptoExchangeRateBreakdownConfiguration> {

        override fun createFromParcel(parcel: Parcel): CryptoExchangeRateBreakdownConfiguration {
            val mapSize = parcel.readInt()
            // LinkedHashMap keeps entries in the order they are read, which is the order in which
            // writeToParcel iterated them.
            val rates = LinkedHashMap<RateType, EvmeBexExchangeRate>(mapSize)
            for (i in 0 until mapSize) {
                // The key travels as its enum name, so a name with no matching RateType constant
                // makes valueOf throw.
                val key = RateType.valueOf(parcel.readString()!!)
                val value = EvmeBexExchangeRate.CREATOR.createFromParcel(parcel)
                rates[key] = value
            }

            return CryptoExchangeRateBreakdownConfiguration(
                rates = rates,
                processingCurrency = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CryptoExchangeRateBreakdownConfiguration?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rates.size)
        rates.forEach { entry ->
            parcel.writeString(entry.key.name)
            entry.value.writeToParcel(parcel, flags)
        }
        parcel.writeString(processingCurrency)
    }
}
