/*
 * Describes one side of a match, including its Jersey, and parcels it field by field. The order is
 * id, name, the nested jersey, a flag-prefixed score, then the iso code. createFromParcel reads in
 * the same order and hands the jersey to Jersey.CREATOR.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class MatchContestant(
    val id: String,
    val name: String,
    val jersey: Jersey,
    val score: Int?,
    val isoCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchContestant> = MatchContestantCreator()
    }

    private class MatchContestantCreator : Parcelable.Creator<MatchContestant> {
        override fun createFromParcel(parcel: Parcel): MatchContestant {
            // The !! throws if id or name comes back null.
            val id = parcel.readString()!!
            val name = parcel.readString()!!
            val jersey = Jersey.CREATOR.createFromParcel(parcel)
            // A zero flag yields null; otherwise the next int is the score, so a real score of 0
            // stays distinct from no score.
            val score = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
            val isoCode = parcel.readString()

            return MatchContestant(
                id = id,
                name = name,
                jersey = jersey,
                score = score,
                isoCode = isoCode
            )
        }

        override fun newArray(size: Int): Array<MatchContestant?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        jersey.writeToParcel(dest, flags)
        if (score == null) dest.writeInt(0) else {
            dest.writeInt(1); dest.writeInt(score)
        }
        dest.writeString(isoCode)
    }
}
