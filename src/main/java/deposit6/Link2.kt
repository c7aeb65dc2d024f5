/*
 * Holds an optional rel and href and carries them through an Android Parcel. writeToParcel writes
 * rel, then href, and LinkCreator reads them in that same order. Either value may be null, since
 * Parcel's writeString and readString both accept null.
 */
package deposit6

import android.os.Parcel
import android.os.Parcelable

data class Link2(
    val rel: String? = null,
    val href: String? = null,
) : Parcelable {
    class LinkCreator : Parcelable.Creator<Link2> {
        override fun createFromParcel(parcel: Parcel): Link2 =
            Link2(
                rel = parcel.readString(),
                href = parcel.readString()
            )


        override fun newArray(size: Int): Array<Link2?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rel)
        dest.writeString(href)
    }

    /**
     * Replaces the data-class default, so the output reads Link(...) rather than Link2(...).
     */
    override fun toString(): String = "Link(rel=$rel, href=$href)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link2> = LinkCreator()
    }
}
