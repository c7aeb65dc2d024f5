package deposit

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

/**
 * Parcels the starting state of a deposit: an optional payment option, the amount, the currency id
 * and an optional currency-lock flag. Each nullable field is preceded by an int marker, 1 when
 * present and 0 when null, and createFromParcel checks that marker before reading the value.
 */
data class InitialDepositState(
    val initialPaymentOption: InitialDepositOption?,
    val amount: BigDecimal,
    val currencyId: String,
    val shouldLockCurrency: Boolean? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        initialPaymentOption?.let {
            dest.writeInt(1)
            // The option writes its own fields inline right after the marker, and the creator
            // below reads them back through InitialDepositOption.CREATOR.
            initialPaymentOption.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // BigDecimal travels as a Serializable and is cast back on read.
        dest.writeSerializable(amount)
        dest.writeString(currencyId)
        shouldLockCurrency?.let {
            dest.writeInt(1)
            // false is written as marker 1 then 0, true as 1 then 1, and null as a single 0.
            dest.writeInt(if (shouldLockCurrency) 1 else 0)
        } ?: dest.writeInt(0)
    }

    class InitialDepositStateCreator : Parcelable.Creator<InitialDepositState> {

        override fun createFromParcel(parcel: Parcel): InitialDepositState =
            InitialDepositState(
                initialPaymentOption = parcel.readInt().takeIf { it != 0 }?.let {
                    InitialDepositOption.CREATOR.createFromParcel(parcel)
                },
                amount = parcel.readSerializable() as BigDecimal,
                currencyId = parcel.readString()!!,
                shouldLockCurrency = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
            )

        override fun newArray(size: Int): Array<InitialDepositState?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InitialDepositState> = InitialDepositStateCreator()
    }
}
