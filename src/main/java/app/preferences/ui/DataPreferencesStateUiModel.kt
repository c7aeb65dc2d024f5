/*
 * Holds three consent toggles for performance, analytics and targeting, all off by default, and
 * writes them to a Parcel as three ints.
 */
package app.preferences.ui

import android.os.Parcel
import android.os.Parcelable

data class DataPreferencesStateUiModel(
    val mobileDataUsageConsentPerformance: Boolean = false,
    val mobileDataUsageConsentAnalytics: Boolean = false,
    val mobileDataUsageConsentTargeting: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each flag is written as 1 or 0 in this fixed order; createFromParcel must read them back in
     * the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (mobileDataUsageConsentPerformance) 1 else 0)
        dest.writeInt(if (mobileDataUsageConsentAnalytics) 1 else 0)
        dest.writeInt(if (mobileDataUsageConsentTargeting) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DataPreferencesStateUiModel> {
        /**
         * Any nonzero int reads back as true, and the positional arguments map to performance,
         * analytics and targeting in turn.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            DataPreferencesStateUiModel(
                readInt() != 0,
                readInt() != 0,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DataPreferencesStateUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
