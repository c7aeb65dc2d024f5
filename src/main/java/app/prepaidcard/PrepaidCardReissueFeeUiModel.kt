/*
 * Parcelable fee display model that writes the fee text and then the zero-fee flag as an int, and
 * reads them back in that order through CREATOR.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardReissueFeeUiModel(
    val fee: String,
    val isZeroFee: Boolean,
) : Parcelable {
    /**
     * Any nonzero int reads back as true, and the !! throws if the fee slot holds null.
     */
    private constructor(parcel: Parcel) : this(
        fee = parcel.readString()!!,
        isZeroFee = parcel.readInt() != 0,
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fee)
        parcel.writeInt(if (isZeroFee) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PrepaidCardReissueFeeUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardReissueFeeUiModel {
            return PrepaidCardReissueFeeUiModel(parcel)
        }

        override fun newArray(size: Int): Array<PrepaidCardReissueFeeUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
