/*
 * Holds the values shown on a balance screen and flattens them into an Android Parcel. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them. CREATOR rebuilds
 * single instances and arrays.
 */
package app.balance3

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class MeltaRioUiModel(
    val screenTitle: String,
    @DrawableRes val icon: Int,
    val currency: String,
    val disclaimerTitle: String,
    val availableFor: String,
    val restrictedFunds: List<GarteTorUiModel>,
    val totalAmountExcluded: String,
    val totalBalanceAmount: String,
    val availableBalanceAmount: String
) : Parcelable {

    /**
     * Reads fields in exactly the writeToParcel order. Each !! throws if a null string was
     * written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt().let { size -> List(size) { GarteTorUiModel.CREATOR.createFromParcel(parcel) } },
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(screenTitle)
        parcel.writeInt(icon)
        parcel.writeString(currency)
        parcel.writeString(disclaimerTitle)
        parcel.writeString(availableFor)
        // The count tells the reader how many items follow. With two funds, the parcel holds 2,
        // then int, string, string twice.
        parcel.writeInt(restrictedFunds.size)
        for (garteTor in restrictedFunds) {
            garteTor.writeToParcel(parcel, flags)
        }
        parcel.writeString(totalAmountExcluded)
        parcel.writeString(totalBalanceAmount)
        parcel.writeString(availableBalanceAmount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MeltaRioUiModel> {
        override fun createFromParcel(parcel: Parcel) = MeltaRioUiModel(parcel)

        override fun newArray(size: Int): Array<MeltaRioUiModel?> = arrayOfNulls(size)
    }
}
