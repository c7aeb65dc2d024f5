/*
 * Carries an icon resource, crypto amount text and optional fiat amount text, and writes them into
 * a Parcel by hand so the model can be passed between Android components.
 */
package crypto.withdraw.preview2

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class ReceiveAmountUiModel(
    @DrawableRes val currencyIcon: Int,
    val cryptoAmount: String,
    val fiatAmount: String? = null
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(currencyIcon)
        parcel.writeString(cryptoAmount)
        parcel.writeString(fiatAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiveAmountUiModel> {
        /**
         * Reads an int and then two strings, in the same order writeToParcel wrote them; a null
         * fiat amount comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ReceiveAmountUiModel {
            return ReceiveAmountUiModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReceiveAmountUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
