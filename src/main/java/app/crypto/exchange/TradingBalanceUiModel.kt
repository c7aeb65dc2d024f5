/*
 * Makes a trading balance parcelable. The two amounts are written as serialized BigDecimals and
 * the currency as a string, and they are read back in the same order through CREATOR.
 */
package app.crypto.exchange

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

data class TradingBalanceUiModel(
    val amount: BigDecimal,
    val displayAmount: BigDecimal,
    val currency: String,
) : Parcelable {
    class TradingBalanceCreator : Parcelable.Creator<TradingBalanceUiModel> {
        /**
         * The casts and `!!` throw if the parcel lacks these values or holds other types, because
         * none of the fields may be null.
         */
        override fun createFromParcel(parcel: Parcel): TradingBalanceUiModel {
            return TradingBalanceUiModel(
                amount = parcel.readSerializable() as BigDecimal,
                displayAmount = parcel.readSerializable() as BigDecimal,
                currency = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TradingBalanceUiModel?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TradingBalanceUiModel> = TradingBalanceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match createFromParcel: amount, then displayAmount, then currency.
        dest.writeSerializable(amount)
        dest.writeSerializable(displayAmount)
        dest.writeString(currency)
    }
}
