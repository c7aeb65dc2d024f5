/*
 * Packages a list of match predictions with paging state for passing through a Parcel: whether
 * more matches exist, a URL string and the current page number. The list goes first as a count,
 * and each MatchPrediction2 writes itself in turn. The flag, string and page follow, and CREATOR
 * reads them in exactly that order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class VotesHistoryNew(
    val matches: List<MatchPrediction2>,
    val hasMoreMatches: Boolean,
    val matchUrl: String,
    val currentPage: Int
    ) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(matches.size)
        for (match in matches) {
            match.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasMoreMatches) 1 else 0)
        dest.writeString(matchUrl)
        dest.writeInt(currentPage)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VotesHistoryNew> = VotesHistoryNewCreator()

        class VotesHistoryNewCreator : Parcelable.Creator<VotesHistoryNew> {
            override fun newArray(size: Int): Array<VotesHistoryNew?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): VotesHistoryNew {
                val matchesSize = parcel.readInt()
                val matches = ArrayList<MatchPrediction2>(matchesSize)
                for (i in 0 until matchesSize) {matches.add(MatchPrediction2.CREATOR.createFromParcel(parcel))}
                // Kotlin evaluates constructor arguments left to right, so these reads take the
                // flag, then the string, then the page, matching the write order.
                return VotesHistoryNew(
                    matches,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }
        }
    }
}
