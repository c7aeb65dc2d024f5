/*
 * Packs two amount strings, a hint, balance text, an EvraRelModel and two Int settings into a
 * Parcel and rebuilds them. writeToParcel and createFromParcel must stay in lockstep: four
 * strings, then the nested model, then the two ints, read back in exactly that order.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import app.currency.EvraRelModel

data class SetupTorviDexAmountsUiModel(
    val depositAmount: String,
    val thresholdAmount: String,
    val amountHint: String,
    val balanceInfo: String,
    val evraRelModel: EvraRelModel,
    val beforeDecimal: Int,
    val afterDecimal: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(depositAmount)
        parcel.writeString(thresholdAmount)
        parcel.writeString(amountHint)
        parcel.writeString(balanceInfo)
        // Written inline with no class name, so it must be read back through
        // EvraRelModel.CREATOR.
        evraRelModel.writeToParcel(parcel, flags)
        // These ints follow the nested model, so EvraRelModel.CREATOR must consume exactly the
        // bytes its writeToParcel wrote, or both reads shift.
        parcel.writeInt(beforeDecimal)
        parcel.writeInt(afterDecimal)
    }

    companion object CREATOR : Parcelable.Creator<SetupTorviDexAmountsUiModel> {
        override fun createFromParcel(parcel: Parcel): SetupTorviDexAmountsUiModel {
            // The !! on each readString relies on the writer never storing null, which holds
            // because the constructor only accepts non-null Strings.
            return SetupTorviDexAmountsUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                EvraRelModel.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SetupTorviDexAmountsUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
