/*
 * Parcels a reward as its RewardType name, then the detail entry count, then alternating key and
 * value strings. RewardCreator rebuilds it by reading that same sequence. With two details, for
 * example, the parcel holds the name, the int 2, then key1, value1, key2, value2.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class Reward(val key: RewardType, val details: Map<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key.name)
        dest.writeInt(details.count())
        details.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Reward> = RewardCreator()
    }

    class RewardCreator : Parcelable.Creator<Reward> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Reward {
            // valueOf throws IllegalArgumentException for a name not in RewardType, and the !!
            // throws on null.
            val rewardType = RewardType.valueOf(parcel.readString()!!)

            val size = parcel.readInt()
            // Entries are taken as read, without null checks on keys or values
            val details = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                details[parcel.readString()] = parcel.readString()
            }

            return Reward(rewardType, details as Map<String, String>)
        }

        override fun newArray(size: Int) = arrayOfNulls<Reward>(size)
    }
}
