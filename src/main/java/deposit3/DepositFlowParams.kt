/*
 * Moves six deposit flow values across Android components through a Parcel: writeToParcel writes
 * them in a fixed order and DepositFlowParamsCreator reads them back in that same order, since the
 * parcel holds no field names.
 */
package deposit3

import android.os.Parcel
import android.os.Parcelable
import deposit6.FundsSourceType
import deposit6.OptionType
import deposit6.PaymentMethodType
import deposit6.UnknownDepositOption

/**
 * @param optionType - [UnknownDepositOption.UNKNOWN]
 * @param isGamblingPurpose - false
 * @param amount - ""
 * @param optionsGroupType - [PaymentMethodType.UNKNOWN]
 */
data class DepositFlowParams(
    val instrumentType: FundsSourceType,
    val optionType: OptionType = UnknownDepositOption.UNKNOWN,
    val isGamblingPurpose: Boolean = false,
    val amount: String = "",
    val currencyId: String = "",
    val optionsGroupType: PaymentMethodType = PaymentMethodType.UNKNOWN,
) : Parcelable {

//////////////////////////////////////////////////////////////////PARCELABLE//////////////////////////////////////////////////////////////////////

    override fun describeContents() = 0

    /**
     * Order written: instrument type inline, option type with its class name, purpose as 1 or 0,
     * amount, currency id, then the group type's enum name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        instrumentType.writeToParcel(dest, flags)
        dest.writeParcelable(optionType, flags)
        dest.writeInt(if (isGamblingPurpose) 1 else 0)
        dest.writeString(amount)
        dest.writeString(currencyId)
        // The name, not the ordinal, is stored, so reordering enum constants keeps old parcels
        // readable; valueOf on the reader side throws IllegalArgumentException for an unknown
        // name.
        dest.writeString(optionsGroupType.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DepositFlowParams> = DepositFlowParamsCreator()
    }

    class DepositFlowParamsCreator : Parcelable.Creator<DepositFlowParams> {
        override fun createFromParcel(parcel: Parcel): DepositFlowParams {
            // String reads use !! because the writer only stores non-null values, and any nonzero
            // int reads as true.
            return DepositFlowParams(
                instrumentType = FundsSourceType.CREATOR.createFromParcel(parcel),
                optionType = parcel.readParcelable(DepositFlowParams::class.java.classLoader)!!,
                isGamblingPurpose = parcel.readInt() != 0,
                amount = parcel.readString()!!,
                currencyId = parcel.readString()!!,
                optionsGroupType = PaymentMethodType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<DepositFlowParams?>(size)
    }
}
