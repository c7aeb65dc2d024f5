/*
 * Holds a crypto exchange state, with every field nullable, and serialises it into a Parcel by
 * hand. writeToParcel emits the fields in a fixed sequence: from currency, from list, to currency,
 * to list, fees, balances, then the three strings. createFromParcel must read them back in exactly
 * that sequence, because a Parcel carries no field names. Currencies use
 * writeParcelable/readParcelable, while fees and balances use their own writeToParcel and CREATOR
 * behind a leading 0/1 presence flag.
 */
package app.crypto.exchange

import android.os.Parcel
import android.os.Parcelable
import app.crypto2.FeesUiModel
import com.fenretia.wallet.commons.api.model.Currency

data class CryptoExchangeState(
    val fromCurrency: Currency?,
    val fromCurrencies: List<Currency>?,
    val toCurrency: Currency?,
    val toCurrencies: List<Currency>?,
    val fees: FeesUiModel?,
    val balances: BalancesUiModel?,
    val fromAmount: String?,
    val toAmount: String?,
    val feesInfo: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(fromCurrency, flags)
        // Each list is written as a presence flag, then its size, then each currency. For example,
        // two currencies write 1, 2, currency, currency, while a null list writes just 0.
        if (fromCurrencies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fromCurrencies.size)
            fromCurrencies.forEach { dest.writeParcelable(it, flags) }
        }
        dest.writeParcelable(toCurrency, flags)
        if (toCurrencies == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(toCurrencies.size)
            toCurrencies.forEach { dest.writeParcelable(it, flags) }
        }
        // Fees and balances are written inline without a class name, so each needs a 0/1 flag that
        // the reader checks before calling the matching CREATOR.
        if (fees == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fees.writeToParcel(dest, flags)
        }
        if (balances == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            balances.writeToParcel(dest, flags)
        }
        dest.writeString(fromAmount)
        dest.writeString(toAmount)
        dest.writeString(feesInfo)
    }

    class Creator : Parcelable.Creator<CryptoExchangeState> {

        override fun createFromParcel(parcel: Parcel): CryptoExchangeState {
            // This loader is passed to every readParcelable call so the written Currency classes
            // can be loaded.
            val classLoader = CryptoExchangeState::class.java.classLoader

            val fromCurrency = parcel.readParcelable<Currency>(classLoader)

            val fromCurrencies = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<Currency>().apply {
                    repeat(size) {
                        // Each list entry is asserted non-null, so a null element written into a
                        // list makes reading throw.
                        add(parcel.readParcelable(classLoader)!!)
                    }
                }
            }

            val toCurrency = parcel.readParcelable<Currency>(classLoader)

            val toCurrencies = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                mutableListOf<Currency>().apply {
                    repeat(size) {
                        add(parcel.readParcelable(classLoader)!!)
                    }
                }
            }

            val fees = if (parcel.readInt() == 0) null else FeesUiModel.CREATOR.createFromParcel(parcel)

            val balances = if (parcel.readInt() == 0) null else BalancesUiModel.CREATOR.createFromParcel(parcel)

            // Nullable strings round-trip through writeString and readString, so null amounts and
            // fee text come back as null.
            val fromAmount = parcel.readString()
            val toAmount = parcel.readString()
            val feesInfo = parcel.readString()

            return CryptoExchangeState(
                fromCurrency = fromCurrency,
                fromCurrencies = fromCurrencies,
                toCurrency = toCurrency,
                toCurrencies = toCurrencies,
                fees = fees,
                balances = balances,
                fromAmount = fromAmount,
                toAmount = toAmount,
                feesInfo = feesInfo
            )
        }

        override fun newArray(size: Int): Array<CryptoExchangeState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoExchangeState> = Creator()
    }
}
