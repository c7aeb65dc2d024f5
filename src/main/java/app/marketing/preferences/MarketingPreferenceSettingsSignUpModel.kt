/*
 * Holds the five marketing consent choices made at sign-up, each defaulting to true, with
 * hand-written Parcelable support. writeToParcel and createFromParcel must keep the same field
 * order, because values are read back by position, not by name.
 */
package app.marketing.preferences

import android.os.Parcel
import android.os.Parcelable

data class MarketingPreferenceSettingsSignUpModel(
    val receiveMarketingPushNotifications: Boolean = true,
    val receiveMarketingEmails: Boolean = true,
    val receiveMarketingSms: Boolean = true,
    val marketingTargeted: Boolean = true,
    val receiveMarketingSocial: Boolean = true
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Each Boolean is written as an Int, 1 for true and 0 for false, in constructor order.
            writeInt(if (receiveMarketingPushNotifications) 1 else 0)
            writeInt(if (receiveMarketingEmails) 1 else 0)
            writeInt(if (receiveMarketingSms) 1 else 0)
            writeInt(if (marketingTargeted) 1 else 0)
            writeInt(if (receiveMarketingSocial) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MarketingPreferenceSettingsSignUpModel>{
        /**
         * Reads the ints in the order they were written; any nonzero value becomes true, so 1 maps
         * back to true and 0 to false.
         */
        override fun createFromParcel(parcel: Parcel): MarketingPreferenceSettingsSignUpModel =
            MarketingPreferenceSettingsSignUpModel(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<MarketingPreferenceSettingsSignUpModel?> =
            arrayOfNulls(size)
    }
}
