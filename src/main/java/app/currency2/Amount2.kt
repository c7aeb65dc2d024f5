/*
 * Holds the display values for an amount input (currency icon, currency label, dropdown flag,
 * balance text, decimal places and hint) and moves them through a Parcel by hand. writeToParcel
 * and createFromParcel must keep the same field order and types. The boolean travels as an int, 1
 * or 0.
 */
package app.currency2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class Amount2(
    @DrawableRes val currencyImage: Int,
    val currencyText: String,
    val showCurrencyDropDown: Boolean,
    val balanceText: String,
    val decimalPlaces: Int,
    val hint: String,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Amount2> {
        override fun createFromParcel(parcel: Parcel): Amount2 {
            return Amount2(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<Amount2?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currencyImage)
        dest.writeString(currencyText)
        dest.writeInt(if (showCurrencyDropDown) 1 else 0)
        dest.writeString(balanceText)
        dest.writeInt(decimalPlaces)
        dest.writeString(hint)
    }

    override fun toString() =
        "Amount(currencyImage=$currencyImage, currencyText=$currencyText, showCurrencyDropDown=$showCurrencyDropDown, balanceText=$balanceText, decimalPlaces=$decimalPlaces, hint=$hint)"
}
