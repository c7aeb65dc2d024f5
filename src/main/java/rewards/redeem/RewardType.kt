/*
 * Enum of redemption result kinds made parcelable by hand, writing the constant name and restoring
 * it by name.
 */
package rewards.redeem

import android.os.Parcel
import android.os.Parcelable

enum class RewardType : Parcelable {
    SUCCESS,
    DELAYED,
    PENDING,
    VOUCHER_CODE,
    SWEEPSTAKE;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<RewardType> {
        override fun createFromParcel(parcel: Parcel): RewardType {
            // Reading back uses valueOf, so a missing or unrecognised name throws instead of
            // falling back to a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RewardType?> {
            return arrayOfNulls(size)
        }
    }
}
