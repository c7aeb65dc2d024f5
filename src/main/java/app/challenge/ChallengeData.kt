/*
 * Carries a response id and a CVV string across Android Parcels, writing and reading the two
 * strings in the same order.
 */
package app.challenge

import android.os.Parcel
import android.os.Parcelable

data class ChallengeData(
    val responseId: String, val cvv: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(responseId)
        dest.writeString(cvv)
    }

    class ChallengeDataCreator: Parcelable.Creator<ChallengeData> {
        override fun createFromParcel(parcel: Parcel): ChallengeData {
            // Reads in the order writeToParcel wrote, responseId first; a null string from the
            // parcel throws at the !! assertion.
            return ChallengeData(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ChallengeData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeData> = ChallengeDataCreator()
    }
}
