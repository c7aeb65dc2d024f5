package app.betting

import android.os.Parcel
import android.os.Parcelable

/**
 * A voted match in the new vote history: the match with its status and contestants, the user's
 * vote, the voting market and the winner as the service sent it (may be null).
 */
data class MatchPrediction2(
    val id: String,
    val status: MatchStatus,
    val home: MatchContestant,
    val away: MatchContestant,
    val voteHistory: PredictionVoteHistory,
    val votingMarket: VotingMarket,
    val winner: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Field order here must match createFromParcel; the status travels as its three fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(status.timeStatus.name)
        dest.writeString(status.top)
        dest.writeString(status.bottom)
        home.writeToParcel(dest, flags)
        away.writeToParcel(dest, flags)
        voteHistory.writeToParcel(dest, flags)
        votingMarket.writeToParcel(dest, flags)
        dest.writeString(winner)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchPrediction2> = object : Parcelable.Creator<MatchPrediction2> {
            override fun createFromParcel(parcel: Parcel): MatchPrediction2 =
                MatchPrediction2(
                    id = parcel.readString()!!,
                    status = MatchStatus(
                        timeStatus = TimeStatus.valueOf(parcel.readString()!!),
                        top = parcel.readString()!!,
                        bottom = parcel.readString()
                    ),
                    home = MatchContestant.CREATOR.createFromParcel(parcel),
                    away = MatchContestant.CREATOR.createFromParcel(parcel),
                    voteHistory = PredictionVoteHistory.CREATOR.createFromParcel(parcel),
                    votingMarket = VotingMarket.CREATOR.createFromParcel(parcel),
                    winner = parcel.readString()
                )

            override fun newArray(size: Int): Array<MatchPrediction2?> = arrayOfNulls(size)
        }
    }
}
