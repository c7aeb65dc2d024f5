/*
 * Carries the five text fields of a referral invitation and makes them Parcelable. writeToParcel
 * writes the fields in declaration order, and InvitationDetailsCreator reads them back in that
 * same order, so the two lists must change together.
 */
package app.referral.model

import android.os.Parcel
import android.os.Parcelable

data class InvitationDetails(
    val reward: String,
    val invitationLink: String,
    val invitationCode: String,
    val campaignEndDate: String,
    val termsAndConditionsLink: String
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(reward)
        writeString(invitationLink)
        writeString(invitationCode)
        writeString(campaignEndDate)
        writeString(termsAndConditionsLink)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InvitationDetails> = InvitationDetailsCreator()
    }

    class InvitationDetailsCreator : Parcelable.Creator<InvitationDetails> {
        override fun createFromParcel(parcel: Parcel): InvitationDetails {
            return with(parcel) {
                // Each readString() is forced non-null with !!, so a parcel holding a null in
                // place of any field throws.
                InvitationDetails(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }
        }

        override fun newArray(size: Int) = arrayOfNulls<InvitationDetails>(size)
    }
}
