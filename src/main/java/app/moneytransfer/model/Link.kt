/*
 * Wraps a single href string and parcels it as that one string.
 */
package app.moneytransfer.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class Link(val href: String = "") : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(href)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = LinkCreator()
    }

    class LinkCreator : Parcelable.Creator<Link> {
        override fun createFromParcel(source: Parcel): Link {
            // The href property is non-null, so a string is expected back and !! asserts it; a
            // null read would throw.
            return Link(source.readString()!!)
        }

        override fun newArray(size: Int): Array<Link?> {
            return arrayOfNulls(size)
        }
    }
}
