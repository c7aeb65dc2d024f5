/*
 * Represents one selectable option with a key, a value, an optional field value and an optional
 * Filter2. The choice-list fields in this package hold lists of it, and it is parceled by its own
 * writeToParcel and ValueChoiceCreator.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable
import app.p2p.model.Filter2

data class ValueChoice(val key: String,
                       val value: String,
                       val fieldValue: String? = null,
                       val filter: Filter2? = null) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ValueChoice> = ValueChoiceCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(key)
            writeString(value)
            writeString(fieldValue)
            // Presence flag precedes the optional filter
            if (filter == null) {
                writeInt(0)
            } else {
                writeInt(1)
                filter.writeToParcel(dest, flags)
            }
        }
    }

    class ValueChoiceCreator : Parcelable.Creator<ValueChoice> {
        override fun createFromParcel(parcel: Parcel) =
            ValueChoice(parcel.readString()!!, parcel.readString()!!, parcel.readString(),
                if (parcel.readInt() == 0) null else Filter2.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<ValueChoice?> = arrayOfNulls(size)
    }
}
