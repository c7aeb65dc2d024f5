/*
 * Parcelable vote statistics: correct and total votes held as strings, plus an integer guess
 * score, all parcelled in field order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class VoteStatisticsDetails(
    val correctVotes: String,
    val totalVotes: String,
    val guessScore: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(correctVotes)
        dest.writeString(totalVotes)
        // The score is written as an int, so the reader must call readInt third, after both
        // strings.
        dest.writeInt(guessScore)
    }

    companion object CREATOR : Parcelable.Creator<VoteStatisticsDetails> {
        /**
         * Both strings are read with !!, so a parcel carrying a null count throws here.
         */
        override fun createFromParcel(parcel: Parcel): VoteStatisticsDetails {
            return VoteStatisticsDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<VoteStatisticsDetails?> {
            return arrayOfNulls(size)
        }
    }
}
