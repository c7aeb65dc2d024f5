/*
 * Describes a form entry that offers a list of ValueChoice options, optionally with a
 * defaultValue, and makes it parcelable. The choice list is written as a size prefix followed by
 * each element's own parcel data. The read side must therefore consume exactly that many elements
 * before it reaches the scalar fields that follow.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class CountryPickerField internal constructor(
    val defaultValue: String?,
    val valueChoiceList: List<ValueChoice>,
    override val field: String,
    override val label: String,
    override val isMandatory: Boolean,
    internal val errorKey: String?,
    internal val childId: String?
) : FormField(), FieldContainer {

    override val items: List<ValueChoice> get() = valueChoiceList

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultValue)
        // The count must come before the elements so that createFromParcel knows how many
        // ValueChoice reads to perform.
        dest.writeInt(valueChoiceList.size)
        valueChoiceList.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeString(field)
        dest.writeString(label)
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeString(errorKey)
        dest.writeString(childId)
    }

    companion object CREATOR : Parcelable.Creator<CountryPickerField> {
        override fun createFromParcel(parcel: Parcel): CountryPickerField {
            val defaultValue = parcel.readString()
            val itemsSize = parcel.readInt()
            val items = (0 until itemsSize).mapTo(mutableListOf()) {
                ValueChoice.CREATOR.createFromParcel(parcel)
            }
            // field and label are written from non-null properties, so the !! holds for any parcel
            // produced by writeToParcel.
            val field = parcel.readString()!!
            val label = parcel.readString()!!
            val mandatory = parcel.readInt() != 0
            val errorKey = parcel.readString()
            val childId = parcel.readString()
            return CountryPickerField(defaultValue, items, field, label, mandatory, errorKey, childId)
        }

        override fun newArray(size: Int): Array<CountryPickerField?> {
            return arrayOfNulls(size)
        }
    }
}
