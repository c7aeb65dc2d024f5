/*
 * Carries one currency row for a picker and lets Android pass it through a Parcel. writeToParcel
 * and the private Parcel constructor must handle the four fields in the same order: name, image,
 * decimal places, balance.
 */
package app.analytics5

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class CurrencyPickerUiModel(
    val name: String,
    @DrawableRes val currencyImage: Int,
    var decimalPlaces: Int,
    val balance: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CurrencyPickerUiModel> =
            object : Parcelable.Creator<CurrencyPickerUiModel> {
                override fun createFromParcel(parcel: Parcel): CurrencyPickerUiModel {
                    return CurrencyPickerUiModel(parcel)
                }

                override fun newArray(size: Int): Array<CurrencyPickerUiModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(currencyImage)
        dest.writeInt(decimalPlaces)
        dest.writeString(balance)
    }

    /**
     * Reads fields back in the order writeToParcel wrote them. Name is non-null when written, so
     * readString() is asserted here, while a null balance comes back as null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )
}
