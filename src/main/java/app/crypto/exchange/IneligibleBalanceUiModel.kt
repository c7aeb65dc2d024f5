/*
 * Carries an ineligible balance's name and display amount across Android parcels. Both nullable
 * strings are written in one order and read back in the same order through the CREATOR field.
 */
package app.crypto.exchange

import android.os.Parcel
import android.os.Parcelable

data class IneligibleBalanceUiModel(
    val balanceName: String?,
    val displayAvailableAmount: String?
) : Parcelable {

    class IneligibleBalanceCreator : Parcelable.Creator<IneligibleBalanceUiModel> {
        /**
         * Reads the fields in the order writeToParcel wrote them, so swapping either side would
         * mix up the name and the amount.
         */
        override fun createFromParcel(parcel: Parcel): IneligibleBalanceUiModel {
            return IneligibleBalanceUiModel(
                balanceName = parcel.readString(),
                displayAvailableAmount = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<IneligibleBalanceUiModel?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IneligibleBalanceUiModel> = IneligibleBalanceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(balanceName)
        dest.writeString(displayAvailableAmount)
    }
}
