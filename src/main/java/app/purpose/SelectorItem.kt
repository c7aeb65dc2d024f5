/*
 * A selectable entry identified by id with a display title, parcelled as id followed by title.
 */
package app.purpose

import android.os.Parcel
import android.os.Parcelable

data class SelectorItem(
    val id: String,
    val title: String
) : Parcelable {
    override fun describeContents() = 0

    override fun toString(): String = "SelectorItemUiModel(id=$id, title=$title)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<SelectorItem> {
        /**
         * Arguments are evaluated left to right, so the first string read becomes id and the
         * second becomes title, matching writeToParcel.
         */
        override fun createFromParcel(`in`: Parcel) = SelectorItem(`in`.readString()!!, `in`.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SelectorItem>(size)
    }
}
