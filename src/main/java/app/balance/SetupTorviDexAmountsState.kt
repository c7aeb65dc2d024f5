/*
 * Holds the currency, balance, deposit and threshold amounts, and their limits, for an amount
 * setup step. It is parcelled without a secondary constructor, so the CREATOR reads the fields
 * directly in write order. The BigDecimal values go through Java serialization because BigDecimal
 * is Serializable but not Parcelable. The two DepositAmountLimits objects are nested inline.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import app.deposit.model.DepositAmountLimits
import com.fenretia.wallet.commons.api.model.Currency
import java.math.BigDecimal

data class SetupTorviDexAmountsState(
    val currency: Currency,
    val balance: BigDecimal,
    val depositAmount: BigDecimal?,
    val depositAmountLimits: DepositAmountLimits,
    val thresholdAmount: BigDecimal?,
    val thresholdAmountLimits: DepositAmountLimits
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(currency, flags)
        parcel.writeSerializable(balance)
        // writeSerializable accepts null and readSerializable returns it, so a null depositAmount
        // or thresholdAmount round-trips as null.
        parcel.writeSerializable(depositAmount)
        // Limits are written with no marker, so the reader must call DepositAmountLimits.CREATOR
        // at this exact point, once for each limits field.
        depositAmountLimits.writeToParcel(parcel, flags)
        parcel.writeSerializable(thresholdAmount)
        thresholdAmountLimits.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetupTorviDexAmountsState> =
            object : Parcelable.Creator<SetupTorviDexAmountsState> {
                // The reads follow writeToParcel's order; the cast of balance throws if a null was
                // read, and this cannot happen for data written from a non-null balance.
                override fun createFromParcel(parcel: Parcel): SetupTorviDexAmountsState {
                    return SetupTorviDexAmountsState(
                        currency = parcel.readParcelable(SetupTorviDexAmountsState::class.java.classLoader)!!,
                        balance = parcel.readSerializable() as BigDecimal,
                        depositAmount = parcel.readSerializable() as BigDecimal?,
                        depositAmountLimits = DepositAmountLimits.CREATOR.createFromParcel(parcel),
                        thresholdAmount = parcel.readSerializable() as BigDecimal?,
                        thresholdAmountLimits = DepositAmountLimits.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SetupTorviDexAmountsState?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
