/*
 * Bundles loyalty screen options into a Parcelable whose writeToParcel emits four values in a
 * fixed order that LoyaltyConfigCreator reads back positionally.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

data class LoyaltyConfig(
    val points: Long? = null,
    val tab: LoyaltyTab = LoyaltyTab.EARN,
    val shouldOpenDashboardAfterEnroll: Boolean = true,
    val url: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyConfig> = LoyaltyConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Parcel has no nullable long, so a 0/1 presence flag comes first: points = 250 writes 1
        // then 250, while null writes only 0 and the reader skips readLong.
        if (points == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(points)
        }
        tab.writeToParcel(dest, flags)
        // The Boolean is stored as an int, and the reader treats any non-zero value as true.
        dest.writeInt(if (shouldOpenDashboardAfterEnroll) 1 else 0)
        dest.writeString(url)
    }
}

private class LoyaltyConfigCreator : Parcelable.Creator<LoyaltyConfig> {
    override fun createFromParcel(parcel: Parcel): LoyaltyConfig {
        return LoyaltyConfig(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            LoyaltyTab.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            parcel.readString(),
        )
    }

    override fun newArray(size: Int): Array<out LoyaltyConfig?> {
        return arrayOfNulls(size)
    }
}
