/*
 * Holds a disclaimer's text, link and display type, and parcels them as three strings in that
 * order. createFromParcel reads them back in the same order and requires each one to be non-null.
 */
package app.balance

import android.os.Parcel
import android.os.Parcelable
import com.fenretia.wallet.components.card.CardWithDisclaimerView

data class TorviDexBalanceDisclaimerUiModel(
    val disclaimer: String,
    val disclaimerLink: String,
    val disclaimerType: CardWithDisclaimerView.DisclaimerType,
) : Parcelable {
    class TorviDexDisclaimerCreator : Parcelable.Creator<TorviDexBalanceDisclaimerUiModel> {

        override fun createFromParcel(parcel: Parcel) =
            TorviDexBalanceDisclaimerUiModel(
                disclaimer = parcel.readString()!!,
                disclaimerLink = parcel.readString()!!,
                disclaimerType = CardWithDisclaimerView.DisclaimerType.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<TorviDexBalanceDisclaimerUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(disclaimer)
        dest.writeString(disclaimerLink)
        // The enum is stored by its constant name and restored with valueOf. A name that no longer
        // matches a DisclaimerType constant makes reading throw IllegalArgumentException.
        dest.writeString(disclaimerType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorviDexBalanceDisclaimerUiModel> = TorviDexDisclaimerCreator()
    }
}
