/*
 * Holds a market value, a title and an optional subtitle, written to and read from a Parcel as
 * three strings in field order.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class VotingMarket(val value: String, val title: String, val subtitle: String?) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VotingMarket> = VotingMarketCreator()

        class VotingMarketCreator : Parcelable.Creator<VotingMarket> {
            override fun newArray(size: Int): Array<VotingMarket?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): VotingMarket {
                // Only the subtitle is read without !!, so a null subtitle survives the round
                // trip, while a null in either of the first two slots would throw.
                return VotingMarket(parcel.readString()!!, parcel.readString()!!, parcel.readString())
            }
        }
    }
}
