/*
 * Writes a campaign into an Android Parcel and rebuilds it from one. writeToParcel writes the
 * fields in a fixed order, and CampaignCreator reads them back in that same order. The status is
 * stored as its enum name. The details map is stored as a count followed by alternating key and
 * value strings.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class Campaign(val id: Long, val status: CampaignStatus, val currencyId: String, val startDate: String, val endDate: String, val details: Map<String, String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(status.name)
        dest.writeString(currencyId)
        dest.writeString(startDate)
        dest.writeString(endDate)

        // The reader needs the count first to know how many key/value pairs follow. An empty map
        // writes only 0 and no pairs.
        dest.writeInt(details.count())
        details.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Campaign> = CampaignCreator()
    }

    class CampaignCreator : Parcelable.Creator<Campaign> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Campaign {
            val campaignId = parcel.readLong()
            // valueOf throws if the stored name matches no CampaignStatus constant, and the !!
            // throws on a null string.
            val status = CampaignStatus.valueOf(parcel.readString()!!)
            val currencyId = parcel.readString()
            val startDate = parcel.readString()
            val endDate = parcel.readString()

            val size = parcel.readInt()
            // Entries are taken as read, without null checks on keys or values
            val details = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                details[parcel.readString()] = parcel.readString()
            }

            return Campaign(campaignId, status, currencyId!!, startDate!!, endDate!!, details as Map<String, String>)
        }

        override fun newArray(size: Int) = arrayOfNulls<Campaign>(size)
    }
}
