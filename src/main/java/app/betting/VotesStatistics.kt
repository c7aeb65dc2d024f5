/*
 * Holds three strings and a nested VoteStatisticsDetails, and moves them through a Parcel. The
 * strings are written first, then the details object writes itself into the same parcel. CREATOR
 * reads the strings before handing the parcel to the details' CREATOR.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class VotesStatistics(
    val imgUrl: String,
    val tierName: String,
    val voteGuessText: String,
    val details: VoteStatisticsDetails
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imgUrl)
        dest.writeString(tierName)
        dest.writeString(voteGuessText)
        // The details must be written last to match the read order in createFromParcel.
        details.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VotesStatistics> = VotesStatisticsCreator()

        class VotesStatisticsCreator : Parcelable.Creator<VotesStatistics> {
            override fun newArray(size: Int): Array<VotesStatistics?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): VotesStatistics {
                return VotesStatistics(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    VoteStatisticsDetails.CREATOR.createFromParcel(parcel)
                )
            }
        }
    }
}
