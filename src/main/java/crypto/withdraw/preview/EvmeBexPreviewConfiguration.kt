/*
 * Carries the values a withdrawal preview needs (account, fiat and crypto amounts, destination
 * address, coin network, fee data and destination-tag details) across Android component boundaries
 * as a Parcelable. writeToParcel flattens every field in declaration order, and the nested creator
 * rebuilds the object by reading the same sequence. A Parcel holds no field names, so both methods
 * must change together: reordering one shifts every later read.
 */
package crypto.withdraw.preview

import android.os.Parcel
import android.os.Parcelable
import app.crypto3.CoinNetworkModel
import java.math.BigDecimal

data class EvmeBexPreviewConfiguration(
    val accountId: String,
    val fiatAmount: BigDecimal,
    val fiatCurrency: String,
    val fiatCurrencyDecimalPlaces: Int,
    val coinNetworkModel: CoinNetworkModel,
    val cryptoAmount: BigDecimal,
    val cryptoAddress: String,
    val feeCurrency: String,
    val miningFee: BigDecimal,
    val custodianId: String?,
    val destinationTag: String?,
    val hasNoDestinationTagConsent: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accountId)
        // BigDecimal goes in as a Serializable, which keeps its exact value and scale instead of
        // passing through a double; the creator casts it back on read.
        dest.writeSerializable(fiatAmount)
        dest.writeString(fiatCurrency)
        dest.writeInt(fiatCurrencyDecimalPlaces)
        dest.writeParcelable(coinNetworkModel, flags)
        dest.writeSerializable(cryptoAmount)
        dest.writeString(cryptoAddress)
        dest.writeString(feeCurrency)
        dest.writeSerializable(miningFee)
        // custodianId and destinationTag may be null, and writeString records that null, so the
        // creator reads them without the !! used for the required strings.
        dest.writeString(custodianId)
        dest.writeString(destinationTag)
        // The Boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (hasNoDestinationTagConsent) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<EvmeBexPreviewConfiguration> =
            EvmeBexPreviewConfigurationCreator()
    }

    class EvmeBexPreviewConfigurationCreator : Parcelable.Creator<EvmeBexPreviewConfiguration> {
        /**
         * Reads mirror writeToParcel slot for slot. The !! on required strings and on the network
         * model throws NullPointerException if the parcel holds null at that position.
         */
        override fun createFromParcel(parcel: Parcel): EvmeBexPreviewConfiguration =
            EvmeBexPreviewConfiguration(
                accountId = parcel.readString()!!,
                fiatAmount = parcel.readSerializable() as BigDecimal,
                fiatCurrency = parcel.readString()!!,
                fiatCurrencyDecimalPlaces = parcel.readInt(),
                coinNetworkModel = parcel.readParcelable(EvmeBexPreviewConfiguration::class.java.classLoader)!!,
                cryptoAmount = parcel.readSerializable() as BigDecimal,
                cryptoAddress = parcel.readString()!!,
                feeCurrency = parcel.readString()!!,
                miningFee = parcel.readSerializable() as BigDecimal,
                custodianId = parcel.readString(),
                destinationTag = parcel.readString(),
                hasNoDestinationTagConsent = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<out EvmeBexPreviewConfiguration?> = arrayOfNulls(size)
    }
}
