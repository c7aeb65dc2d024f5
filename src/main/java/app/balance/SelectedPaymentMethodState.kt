/*
 * Records which instrument and deposit option type are selected, and whether global collect is
 * supported. It is parcelled in a fixed order: the id string, the option type as a Parcelable and
 * a flag int. The constructor and CREATOR read them back in that same order.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import deposit6.OptionType
import deposit6.UnknownDepositOption

data class SelectedPaymentMethodState(
    val instrumentId: String? = null,
    val depositOptionType: OptionType = UnknownDepositOption.UNKNOWN,
    val isGlobalCollectSupported: Boolean = false,
) : Parcelable {
    /**
     * readParcelable loads the concrete OptionType class through this class's class loader, and
     * the !! fails if null was read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(SelectedPaymentMethodState::class.java.classLoader)!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(instrumentId)
        parcel.writeParcelable(depositOptionType, flags)
        // Written as 1 or 0; the reader turns any nonzero value into true.
        parcel.writeInt(if (isGlobalCollectSupported) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedPaymentMethodState> {
            override fun createFromParcel(parcel: Parcel): SelectedPaymentMethodState {
                return SelectedPaymentMethodState(parcel)
            }

            override fun newArray(size: Int): Array<SelectedPaymentMethodState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
