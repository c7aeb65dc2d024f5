/*
 * Parcels a map from fee type to fee, plus a total fee and a currency precision, so a fee
 * breakdown can be passed between Android components. writeToParcel lays out an entry count, then
 * each entry as the enum name followed by the fee's own parcel data, then the total and the
 * precision. The creator reads that exact sequence back, so both sides must change together.
 */
package crypto.fees

import android.os.Parcel
import android.os.Parcelable
import app.crypto.withdraw.EvmeBexFee
import transfer.types.FeeType

data class CryptoFeesBreakdownConfiguration(val fees: Map<FeeType, EvmeBexFee>, val totalFee: EvmeBexFee, val currencyPrecision: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(fees.size)
        fees.forEach {
            dest.writeString(it.key.name)
            it.value.writeToParcel(dest,flags)
        }
        totalFee.writeToParcel(dest,flags)
        dest.writeInt(currencyPrecision)
    }

    class CryptoFeesBreakdownConfigurationCreator : Parcelable.Creator<CryptoFeesBreakdownConfiguration> {

        override fun createFromParcel(parcel: Parcel): CryptoFeesBreakdownConfiguration {
            val feesMapSize = parcel.readInt()
            // LinkedHashMap keeps entries in read order; e.g. a count of 2 means two name-then-fee
            // pairs follow before the total.
            val fees = LinkedHashMap<FeeType, EvmeBexFee>(feesMapSize)

            for (i in 0 until feesMapSize) {
                // valueOf throws IllegalArgumentException if the stored name matches no FeeType
                // constant.
                val feeType = FeeType.valueOf(parcel.readString()!!)
                val fee = EvmeBexFee.CREATOR.createFromParcel(parcel)

                fees[feeType] = fee
            }

            val totalFee = EvmeBexFee.CREATOR.createFromParcel(parcel)
            val currencyPrecision = parcel.readInt()

            return CryptoFeesBreakdownConfiguration(fees, totalFee, currencyPrecision)
        }

        override fun newArray(size: Int): Array<out CryptoFeesBreakdownConfiguration?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CryptoFeesBreakdownConfiguration> = CryptoFeesBreakdownConfigurationCreator()
    }
}
