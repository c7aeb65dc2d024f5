/*
 * Holds three optional sub-states and parcels each one as a presence flag followed by its own
 * data. The reader checks the flags in the writer's order, so adding or reordering a field needs
 * matching changes on both sides.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable

data class SetupTorviDexState(
    val amountsState: SetupTorviDexAmountsState? = null,
    val selectedPaymentMethod: SelectedPaymentMethodState? = null,
    val purposeState: PurposeState? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the state when it is present. The ?: branch writes a lone 0 only when
        // the field is null, because let returns writeToParcel's non-null Unit otherwise.
        amountsState?.let { state ->
            parcel.writeInt(1); state.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        selectedPaymentMethod?.let { state ->
            parcel.writeInt(1); state.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        purposeState?.let { state ->
            parcel.writeInt(1); state.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SetupTorviDexState> {
        /**
         * Each readInt consumes one flag, and any nonzero value means a nested state follows. For
         * example, flags 1,0,1 give amounts and purpose with a null payment method.
         */
        override fun createFromParcel(parcel: Parcel) = SetupTorviDexState(
            if (parcel.readInt() != 0) SetupTorviDexAmountsState.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) SelectedPaymentMethodState.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) PurposeState.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<SetupTorviDexState?> {
            return arrayOfNulls(size)
        }
    }
}
