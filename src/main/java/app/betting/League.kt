/*
 * Carries a league's id, name and match count, parcelled in that order as two strings and an int.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class League(
    val leagueId: String,
    val leagueName: String,
    val matchCount: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<League> = LeagueCreator()
    }

    override fun describeContents(): Int = 0

    private class LeagueCreator : Parcelable.Creator<League> {
        /**
         * Reads the fields in the order writeToParcel writes them. The !! throws a
         * NullPointerException if either string was written as null.
         */
        override fun createFromParcel(parcel: Parcel): League = League(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<League?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(leagueId)
        dest.writeString(leagueName)
        dest.writeInt(matchCount)
    }
}
