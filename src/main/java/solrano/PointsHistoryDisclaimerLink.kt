/*
 * Parcels a link's text and url, written and read back in that order. Its writeToParcel and
 * creator run inside the disclaimer's parcel data, so any added field must be added at the same
 * position in both.
 */
package solrano

import android.os.Parcel
import android.os.Parcelable

data class PointsHistoryDisclaimerLink(
    val text: String,
    val url: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(url)
    }

    class PointsHistoryDisclaimerLinkCreator : Parcelable.Creator<PointsHistoryDisclaimerLink> {
        /**
         * The first read is the text and the second is the url; swapping them would swap the
         * fields without any error.
         */
        override fun createFromParcel(parcel: Parcel) = PointsHistoryDisclaimerLink(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<PointsHistoryDisclaimerLink?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PointsHistoryDisclaimerLink> =
            PointsHistoryDisclaimerLinkCreator()
        }
}
