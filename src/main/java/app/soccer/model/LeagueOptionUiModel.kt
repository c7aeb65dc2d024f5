/*
 * Parcels a league option as three strings and an int, and its creator reads the fields back in
 * exactly the order writeToParcel writes them.
 */
package app.soccer.model

import android.os.Parcel
import android.os.Parcelable

data class LeagueOptionUiModel(
    val id: String,
    val title: String,
    val titleWithMatchesCount: String,
    val matchCount: Int
) : Parcelable {

    companion object {
        /**
         * This must be a static field, since the Android Parcelable framework looks up CREATOR on
         * the class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LeagueOptionUiModel> = LeagueOptionCreator()
    }

    class LeagueOptionCreator : Parcelable.Creator<LeagueOptionUiModel> {
        override fun createFromParcel(parcel: Parcel): LeagueOptionUiModel {
            // A null string in the parcel makes this read throw.
            return LeagueOptionUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LeagueOptionUiModel?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The output is labelled LeagueBottomSheetOptionUiModel, not with this class's name, so logs
     * show that label.
     */
    override fun toString(): String {
        return "LeagueBottomSheetOptionUiModel(id=" + id + ", title=" + title + ", titleWithMatchesCount=" +
            titleWithMatchesCount + ", matchCount=" + matchCount + ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to this order needs the same change in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(titleWithMatchesCount)
        dest.writeInt(matchCount)
    }
}
