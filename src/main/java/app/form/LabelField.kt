/*
 * Holds a form field's key, label, mandatory flag and optional error key, and makes it Parcelable
 * by writing the four values in a fixed order that LabelFieldCreator reads back in the same order.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class LabelField(override val field: String,
                      override val label: String,
                      override val isMandatory: Boolean = false,
                      val errorKey: String? = null) : FormField() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<LabelField> = LabelFieldCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(field)
            writeString(label)
            // Booleans are stored as an int, 1 for true and 0 for false, and the reader treats any
            // nonzero value as true.
            writeInt(if (isMandatory) 1 else 0)
            writeString(errorKey)
        }
    }

    class LabelFieldCreator : Parcelable.Creator<LabelField> {
        override fun createFromParcel(parcel: Parcel) =
            LabelField(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString())

        override fun newArray(size: Int): Array<LabelField?> = arrayOfNulls(size)
    }
}
