/*
 * Parcels an invitation as two nullable strings, then a count, then alternating key and value
 * strings. InvitationCreator reads them back in that same order. Neither leading field is forced
 * non-null, so a null referral key or link survives the round trip as null.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class Invitation(val referralKey: String?, val referralLink: String?, val details: Map<String, String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so the nullable key and link are written without a
        // check.
        dest.writeString(referralKey)
        dest.writeString(referralLink)
        dest.writeInt(details.count())
        details.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Invitation> = InvitationCreator()
    }

    class InvitationCreator : Parcelable.Creator<Invitation> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Invitation {
            val referralKey = parcel.readString()
            val referralLink = parcel.readString()
            val size = parcel.readInt()
            // Entries are taken as read, without null checks on keys or values
            val details = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                details[parcel.readString()] = parcel.readString()
            }
            return Invitation(referralKey, referralLink, details as Map<String, String>)
        }

        override fun newArray(size: Int) = arrayOfNulls<Invitation>(size)
    }
}
