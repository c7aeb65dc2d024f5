/*
 * Holds the chosen values as a string list and parcels it as one string list. The creator rebuilds
 * that list as an ArrayList in the same order, and an empty selection round-trips as an empty
 * list.
 */
package selection.ui.model

import android.os.Parcel
import android.os.Parcelable

data class SelectResult(val selection: List<String>) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(selection)
    }

    override fun describeContents(): Int {
        return 0
    }

    class SelectResultCreator : Parcelable.Creator<SelectResult> {
        override fun createFromParcel(parcel: Parcel): SelectResult =
            SelectResult(parcel.createStringArrayList())

        override fun newArray(size: Int): Array<SelectResult?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SelectResult> = SelectResultCreator()
    }
}
