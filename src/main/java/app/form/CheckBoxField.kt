/*
 * Models a checkbox form entry that can be sent through an Android Parcel. writeToParcel emits its
 * six properties in a fixed order, and CREATOR reads them back in that same order to rebuild an
 * equal instance.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class CheckBoxField internal constructor(
    val clickablePart: String? = null,
    val checked: Boolean,
    override val field: String,
    override val label: String,
    override val isMandatory: Boolean = true,
    internal val errorKey: String? = null
) : FormField() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clickablePart)
        // Booleans travel as ints, 1 for true and 0 for false. The reader treats any non-zero
        // value as true, here and for isMandatory.
        dest.writeInt(if (checked) 1 else 0)
        dest.writeString(field)
        dest.writeString(label)
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeString(errorKey)
    }

    companion object CREATOR : Parcelable.Creator<CheckBoxField> {
        override fun createFromParcel(parcel: Parcel): CheckBoxField {
            return CheckBoxField(
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CheckBoxField?> {
            return arrayOfNulls(size)
        }
    }
}
