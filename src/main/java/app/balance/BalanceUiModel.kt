/*
 * Holds the display data for one balance entry and flattens it into a Parcel by hand. The Parcel
 * carries no field names, so writeToParcel and createFromParcel must visit the same fields in the
 * same order. The nullable id and disclaimer each get a 0 or 1 presence int before their value.
 * For example, a null id with a set disclaimer writes 0, then 1, then the disclaimer's three
 * strings.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import java.math.BigDecimal

data class BalanceUiModel(
    val title: String,
    @DrawableRes val image: Int,
    val currencyId: String,
    val currencyTitle: String?,
    val availableBalance: BigDecimal,
    val torviDexId: Long?,
    val disclaimer: TorviDexBalanceDisclaimerUiModel?,
    val isEnabled: Boolean,
) : Parcelable {
    class BalanceUiModelCreator : Parcelable.Creator<BalanceUiModel> {

        override fun createFromParcel(parcel: Parcel) =
            BalanceUiModel(
                title = parcel.readString()!!,
                image = parcel.readInt(),
                currencyId = parcel.readString()!!,
                currencyTitle = parcel.readString(),
                availableBalance = parcel.readSerializable()!! as BigDecimal,
                torviDexId =  if (parcel.readInt() != 0 ) parcel.readLong() else null,
                disclaimer = if (parcel.readInt() != 0 ) TorviDexBalanceDisclaimerUiModel.CREATOR.createFromParcel(parcel) else null,
                isEnabled = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<BalanceUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(image)
        dest.writeString(currencyId)
        dest.writeString(currencyTitle)
        dest.writeSerializable(availableBalance)
        if (torviDexId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(torviDexId)
        }
        // The disclaimer's fields go straight into this parcel with no class name in front. The
        // reader therefore calls the disclaimer's CREATOR directly instead of using
        // readParcelable.
        if (disclaimer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            disclaimer.writeToParcel(dest, flags)
        }
        // The boolean goes out as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BalanceUiModel> = BalanceUiModelCreator()
    }
}
