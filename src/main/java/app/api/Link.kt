/*
 * Holds a relation name and a target href, parcelled as two strings in rel-then-href order.
 * createFromParcel depends on left-to-right argument evaluation to read them back correctly.
 */
package app.api

import android.os.Parcel
import android.os.Parcelable

data class Link(
    val rel: String = "",
    val href: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Link(rel=$rel, href=$href)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rel)
        dest.writeString(href)
    }

    companion object CREATOR : Parcelable.Creator<Link> {
        override fun createFromParcel(parcel: Parcel): Link {
            return Link(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<out Link?> {
            return arrayOfNulls(size)
        }
    }
}
