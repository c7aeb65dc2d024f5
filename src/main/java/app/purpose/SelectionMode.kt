/*
 * Tells whether one or several items may be picked, and is parcelled as the constant's name.
 */
package app.purpose

import android.os.Parcel
import android.os.Parcelable

enum class SelectionMode : Parcelable {
    MULTI_SELECTION, SINGLE_SELECTION;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SelectionMode> {

        /**
         * valueOf throws IllegalArgumentException for a name that matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<SelectionMode>(size)
    }
}
