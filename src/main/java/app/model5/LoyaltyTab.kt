/*
 * Enumerates the three loyalty tabs, each with a position index, and parcels a tab by its constant
 * name.
 */
package app.model5

import android.os.Parcel
import android.os.Parcelable

enum class LoyaltyTab(val position: Int) : Parcelable {
    EARN(0),
    REDEEM(1),
    HISTORY(2),
    ;


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyTab> = LoyaltyTabCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Only the name is written, not position; the creator's valueOf throws
        // IllegalArgumentException for a name with no matching constant.
        dest.writeString(name)
    }
}

private class LoyaltyTabCreator : Parcelable.Creator<LoyaltyTab> {
    override fun createFromParcel(parcel: Parcel): LoyaltyTab {
        return LoyaltyTab.valueOf(parcel.readString() as String)
    }

    override fun newArray(size: Int): Array<out LoyaltyTab?> {
        return arrayOfNulls(size)
    }
}
