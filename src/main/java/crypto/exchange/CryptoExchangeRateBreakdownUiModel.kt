/*
 * Holds a description and three optional breakdown items for display, and moves them across
 * Android parcels. Each optional item is written as an int flag, 0 for null and 1 for present,
 * with the item's own data following only when it is present. createFromParcel reads the
 * description and the three flag-and-item pairs in the same order that writeToParcel writes them.
 */
package crypto.exchange

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import crypto.breakdown.CryptoBreakdownItemUiModel

data class CryptoExchangeRateBreakdownUiModel(

    val description: String,

    val rate: CryptoBreakdownItemUiModel?,

    val exchangeRate: CryptoBreakdownItemUiModel?,

    val rateInCustomerCurrency: CryptoBreakdownItemUiModel?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CryptoExchangeRateBreakdownUiModel> =
            CryptoExchangeRateBreakdownUiModelCreator()
    }

    class CryptoExchangeRateBreakdownUiModelCreator : Parcelable.Creator<CryptoExchangeRateBreakdownUiModel> {

        override fun createFromParcel(parcel: Parcel): CryptoExchangeRateBreakdownUiModel {
            return CryptoExchangeRateBreakdownUiModel(
                description = parcel.readString()!!,
                rate = if (parcel.readInt() == 0) {
                    null
                } else {
                    // parcelableCreator fetches the Parcelable creator of
                    // CryptoBreakdownItemUiModel, which reads the item that its writeToParcel
                    // wrote.
                    parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel)
                },
                exchangeRate = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel)
                },
                rateInCustomerCurrency = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<CryptoBreakdownItemUiModel>().createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<CryptoExchangeRateBreakdownUiModel?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        // For example, with only exchangeRate set, the parcel holds the description, 0, 1, the
        // exchangeRate item's data, and then 0.
        if (rate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rate.writeToParcel(parcel, flags)
        }
        if (exchangeRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            exchangeRate.writeToParcel(parcel, flags)
        }
        if (rateInCustomerCurrency == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rateInCustomerCurrency.writeToParcel(parcel, flags)
        }
    }
}
