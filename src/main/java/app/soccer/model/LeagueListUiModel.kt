/*
 * Sends a date and its league options through Android Parcels: the date, then the option count,
 * then each option inline, read back in that same order.
 */
package app.soccer.model

import android.os.Parcel
import android.os.Parcelable

data class LeagueListUiModel(
    val date: String,
    val leagues: List<LeagueOptionUiModel>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeagueListUiModel> = LeagueListCreator()
    }

    class LeagueListCreator : Parcelable.Creator<LeagueListUiModel> {
        override fun createFromParcel(parcel: Parcel): LeagueListUiModel {
            val date = parcel.readString() as String
            // The count says how many option records follow; with 2 leagues, two
            // id/title/titleWithMatchesCount/matchCount groups are read next.
            val size: Int = parcel.readInt()
            val leagues = ArrayList<LeagueOptionUiModel>(size)
            for (i in 0 until size) {
                leagues.add(LeagueOptionUiModel.CREATOR.createFromParcel(parcel))
            }
            return LeagueListUiModel(date, leagues)
        }

        override fun newArray(size: Int): Array<LeagueListUiModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        dest.writeInt(leagues.size)
        // Each option is written inline without a class name, so the reader has to call
        // LeagueOptionUiModel.CREATOR directly.
        leagues.forEach { leagueOption -> leagueOption.writeToParcel(dest, flags) }
    }
}
