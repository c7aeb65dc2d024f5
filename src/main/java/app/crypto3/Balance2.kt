/*
 * Two parcelable balance kinds share a base holding a coin network model, an amount and a
 * currency. Each subtype writes its fields to a Parcel by hand. Its own creator reads them back in
 * the same order. The coin network model is always written first, and its creator consumes exactly
 * its own data before the balance fields are read. The fiat kind adds decimal places, an account
 * id, a crypto amount and fee details.
 */
package app.crypto3

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * The base keeps amount and currency private; each subtype declares its own public properties of
 * the same name and passes them up unchanged.
 */
sealed class Balance2(
    open val coinNetworkModel: CoinNetworkModel,
    private val amount: BigDecimal,
    private val currency: String
) : Parcelable {

    data class CryptoBalance(
        override val coinNetworkModel: CoinNetworkModel,
        val amount: BigDecimal,
        val currency: String
    ) : Balance2(coinNetworkModel, amount, currency), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Field order must match createFromParcel exactly; amounts travel through Java
         * serialization, since BigDecimal is Serializable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            coinNetworkModel.writeToParcel(dest, flags)
            dest.writeSerializable(amount)
            dest.writeString(currency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CryptoBalance> = CryptoBalanceCreator()
        }

        class CryptoBalanceCreator : Parcelable.Creator<CryptoBalance> {
            /**
             * Reads in write order; the non-null assertion throws if the currency was written as
             * null.
             */
            override fun createFromParcel(parcel: Parcel): CryptoBalance {
                return CryptoBalance(
                    CoinNetworkModel.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<CryptoBalance?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class FiatBalance(
        override val coinNetworkModel: CoinNetworkModel,
        val amount: BigDecimal,
        val currency: String,
        val fiatCurrencyDecimalPlaces: Int,
        val accountId: String,
        val cryptoAmount: BigDecimal,
        val feeCurrency: String,
        val miningFee: BigDecimal
    ) : Balance2(coinNetworkModel, amount, currency), Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes eight fields; the Int decimal places sits between currency and account id, so
         * moving any write without the matching read shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            coinNetworkModel.writeToParcel(dest, flags)
            dest.writeSerializable(amount)
            dest.writeString(currency)
            dest.writeInt(fiatCurrencyDecimalPlaces)
            dest.writeString(accountId)
            dest.writeSerializable(cryptoAmount)
            dest.writeString(feeCurrency)
            dest.writeSerializable(miningFee)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<FiatBalance> = FiatBalanceCreator()
        }

        class FiatBalanceCreator : Parcelable.Creator<FiatBalance> {
            /**
             * Mirrors writeToParcel: three BigDecimals cast from serialized values, three strings
             * asserted non-null, one Int.
             */
            override fun createFromParcel(parcel: Parcel): FiatBalance {
                return FiatBalance(
                    CoinNetworkModel.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal,
                    parcel.readString()!!,
                    parcel.readSerializable() as BigDecimal
                )
            }

            override fun newArray(size: Int): Array<FiatBalance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
