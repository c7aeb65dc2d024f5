/*
 * Holds the calculated withdrawal fees and receive amount together with the currency precision,
 * parcelled by hand in a fixed order. The order is precision, total fee, the fee map as a size
 * followed by name/fee pairs, then the receive amount. createFromParcel reads the same sequence
 * and rebuilds the map as a LinkedHashMap, so entry order survives a round trip.
 */
package app.evmebex

import android.os.Parcel
import android.os.Parcelable
import app.crypto.withdraw.EvmeBexFee
import app.crypto.withdraw.EvmeBexReceiveAmount
import transfer.types.FeeType

data class CryptoBalanceWithdrawCalculatedAmountsConfiguration(
        val cryptoCurrencyPrecision: Int,
        val totalFees: EvmeBexFee,
        val fees: Map<FeeType, EvmeBexFee>,
        val receiveAmount: EvmeBexReceiveAmount
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        out.writeInt(cryptoCurrencyPrecision)

        totalFees.writeToParcel(out, flags)

        out.writeInt(fees.size)
        // Keys are written by enum name, so each one must match a FeeType constant when read back
        // with valueOf.
        fees.forEach { (key: FeeType, value: EvmeBexFee) ->
            out.writeString(key.name)
            value.writeToParcel(out, flags)
        }

        receiveAmount.writeToParcel(out, flags)

    }

    companion object CREATOR : Parcelable.Creator<CryptoBalanceWithdrawCalculatedAmountsConfiguration> {
        override fun createFromParcel(parcel: Parcel): CryptoBalanceWithdrawCalculatedAmountsConfiguration {
            val cryptoCurrencyPrecision = parcel.readInt()
            val totalFees = EvmeBexFee.CREATOR.createFromParcel(parcel)
            val fees = let {
                val size = parcel.readInt()
                // The map is presized with the written count. For example, a count of 3 reads
                // three name/fee pairs in their original order.
                val map = LinkedHashMap<FeeType, EvmeBexFee>(size)
                repeat(size) {
                    map[FeeType.valueOf(parcel.readString()!!)] = EvmeBexFee.CREATOR.createFromParcel(parcel)
                }
                map
            }
            val receiveAmount = EvmeBexReceiveAmount.CREATOR.createFromParcel(parcel)

            return CryptoBalanceWithdrawCalculatedAmountsConfiguration(
                    cryptoCurrencyPrecision,
                    totalFees,
                    fees,
                    receiveAmount
            )
        }

        override fun newArray(size: Int): Array<out CryptoBalanceWithdrawCalculatedAmountsConfiguration?> = arrayOfNulls(size)
    }
}
