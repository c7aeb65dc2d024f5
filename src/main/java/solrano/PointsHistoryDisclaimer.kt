/*
 * Parcels the disclaimer text followed by its link. The creator reads the text, then hands the
 * same parcel to the link's creator, so the reads go on in the same order as the writes in
 * writeToParcel.
 */
package solrano

import android.os.Parcel
import android.os.Parcelable

data class PointsHistoryDisclaimer(
    val text: String,
    val link: PointsHistoryDisclaimerLink
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        link.writeToParcel(dest, flags)
    }

    class PointsHistoryDisclaimerCreator : Parcelable.Creator<PointsHistoryDisclaimer> {
        /**
         * readString()!! throws if a null text was read.
         */
        override fun createFromParcel(parcel: Parcel) = PointsHistoryDisclaimer(
            parcel.readString()!!,
            PointsHistoryDisclaimerLink.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<PointsHistoryDisclaimer?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PointsHistoryDisclaimer> =
            PointsHistoryDisclaimerCreator()
    }
}
