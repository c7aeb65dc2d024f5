/*
 * Parcels a referral program by writing its id, then its ReferralState through writeParcelable,
 * then the campaign's fields inline. RafProgramCreator reads them back in the same order.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

data class RafProgram(val id: Long, val role: ReferralState, val campaign: Campaign) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(role, flags)
        // The campaign is written without a class header, so the reader must call Campaign.CREATOR
        // directly rather than readParcelable.
        campaign.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RafProgram> = RafProgramCreator()
    }

    class RafProgramCreator : Parcelable.Creator<RafProgram> {
        override fun createFromParcel(parcel: Parcel): RafProgram {
            val programId = parcel.readLong()
            val referralState = parcel.readParcelable<ReferralState>(RafProgram::class.java.classLoader)!!
            val campaign = Campaign.CREATOR.createFromParcel(parcel)
            return RafProgram(programId, referralState, campaign)
        }

        override fun newArray(size: Int) = arrayOfNulls<RafProgram>(size)
    }
}
