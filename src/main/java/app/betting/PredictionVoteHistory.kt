/*
 * Parcelable pair of a vote value and its PredictionOutcome, written to and read from a Parcel as
 * two strings in fixed order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class PredictionVoteHistory(
    val value: String,
    val outcome: PredictionOutcome
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // The outcome goes out by constant name, so reading it back depends on valueOf finding
        // that same name.
        dest.writeString(outcome.name)
    }

    companion object CREATOR : Parcelable.Creator<PredictionVoteHistory> {
        /**
         * Reads in the order writeToParcel writes; a null string fails the !! and an unmatched
         * outcome name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): PredictionVoteHistory {
            return PredictionVoteHistory(
                parcel.readString()!!,
                PredictionOutcome.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PredictionVoteHistory?> {
            return arrayOfNulls(size)
        }
    }
}
