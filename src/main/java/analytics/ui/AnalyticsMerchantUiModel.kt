/*
 * Holds three display-ready strings for one merchant row and implements Parcelable by hand so it
 * can travel through a Bundle or Intent. writeToParcel writes name, transactionCount and amount in
 * that order, and CREATOR reads them back in the same order, so the two must always change
 * together.
 */
package analytics.ui

import android.os.Parcel
import android.os.Parcelable

data class AnalyticsMerchantUiModel(
    val name: String,
    val transactionCount: String,
    val amount: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnalyticsMerchantUiModel> =
            object : Parcelable.Creator<AnalyticsMerchantUiModel> {
                // The !! on each read throws if a null string was written; writeToParcel only
                // writes the non-null properties.
                override fun createFromParcel(parcel: Parcel): AnalyticsMerchantUiModel =
                    AnalyticsMerchantUiModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<AnalyticsMerchantUiModel?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(transactionCount)
        dest.writeString(amount)
    }
}
