/*
 * Carries three consent flags through an Android Parcel, each stored as an int.
 */
package app.consent.prefs

import android.os.Parcel
import android.os.Parcelable

data class DataPrefsConfig(
    val mobileDataUsageConsentPerformance: Boolean,
    val mobileDataUsageConsentAnalytics: Boolean,
    val mobileDataUsageConsentTargeting: Boolean
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false; createFromParcel reads the ints back in this same
        // order and treats any non-zero value as true, so the three writes must keep this order.
        dest.writeInt(if (mobileDataUsageConsentPerformance) 1 else 0)
        dest.writeInt(if (mobileDataUsageConsentAnalytics) 1 else 0)
        dest.writeInt(if (mobileDataUsageConsentTargeting) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DataPrefsConfig> {
        override fun createFromParcel(parcel: Parcel) = DataPrefsConfig(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<DataPrefsConfig?> = arrayOfNulls(size)
    }
}
