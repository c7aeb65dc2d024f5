/*
 * Holds three data-usage consent flags, all off by default, and parcels them by hand so the model
 * can travel in Android bundles.
 */
package app.preferences

import android.os.Parcel
import android.os.Parcelable

data class DataPreferencesUiModel(
    val mobileDataUsageConsentAnalytics: Boolean = false,
    val mobileDataUsageConsentPerformance: Boolean = false,
    val mobileDataUsageConsentTargeting: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, and createFromParcel must read
        // them back in this same order.
        dest.writeInt(if (mobileDataUsageConsentAnalytics) 1 else 0)
        dest.writeInt(if (mobileDataUsageConsentPerformance) 1 else 0)
        dest.writeInt(if (mobileDataUsageConsentTargeting) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DataPreferencesUiModel> {
        override fun createFromParcel(parcel: Parcel): DataPreferencesUiModel = DataPreferencesUiModel(
            mobileDataUsageConsentAnalytics = parcel.readInt() != 0,
            mobileDataUsageConsentPerformance = parcel.readInt() != 0,
            mobileDataUsageConsentTargeting = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<DataPreferencesUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
