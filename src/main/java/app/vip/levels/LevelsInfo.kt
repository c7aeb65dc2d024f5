/*
 * Parcelable snapshot of a user's level state: current level type, loyalty tier, KYC status and
 * two flags. The three enums are written by constant name and rebuilt with valueOf, then the flags
 * follow, in an order createFromParcel must mirror.
 */
package app.vip.levels

import android.os.Parcel
import android.os.Parcelable
import app.enums.LoyaltyTier

data class LevelsInfo(
    val currentLevel: VipLevelType,
    val vipLevel: LoyaltyTier,
    val kycStatus: KycStatus,
    val hasEligibleDeposit: Boolean,
    val hasReachedTrueLevel: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currentLevel.name)
        writeString(vipLevel.name)
        writeString(kycStatus.name)
        // Booleans are stored as ints: true writes 1, and the reader maps any non-zero value to
        // true, so 1 restores true and 0 restores false.
        writeInt(if (hasEligibleDeposit) 1 else 0)
        writeInt(if (hasReachedTrueLevel) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LevelsInfo> {
        override fun createFromParcel(parcel: Parcel): LevelsInfo {
            return with(parcel) {
                LevelsInfo(
                    currentLevel = VipLevelType.valueOf(readString()!!),
                    vipLevel = LoyaltyTier.valueOf(readString()!!),
                    kycStatus = KycStatus.valueOf(readString()!!),
                    hasEligibleDeposit = readInt() != 0,
                    hasReachedTrueLevel = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<LevelsInfo?> = arrayOfNulls(size)
    }
}
