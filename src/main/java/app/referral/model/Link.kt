/*
 * Holds a display text and its URL as a Parcelable; the text is written before the URL, and
 * LinkCreator reads them back in that order.
 */
package app.referral.model

import android.os.Parcel
import android.os.Parcelable

data class Link(val text: String, val url: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(text)
        writeString(url)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = LinkCreator()
    }

    class LinkCreator : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            // A null string in the parcel makes !! throw.
            return with(parcel) { Link(readString()!!, readString()!!) }
        }

        override fun newArray(size: Int) = arrayOfNulls<Link>(size)
    }
}
