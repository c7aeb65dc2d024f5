/*
 * Describes a picker field with an optional default value, a list of ValueChoice options exposed
 * as items, and an optional child id. It is parceled one property at a time, and
 * PickerFieldCreator reads the values back in the exact order writeToParcel wrote them.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class PickerField(
    val defaultValue: String? = null,
    val valueChoiceList: List<ValueChoice>,
    override val field: String,
    override val label: String,
    override val isMandatory: Boolean = true,
    val errorKey: String? = null,
    val childId: String? = null) : FormField(), FieldContainer {

    override val items: List<ValueChoice> get() = valueChoiceList

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PickerField> = PickerFieldCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(defaultValue)
            // The count prefix tells the reader how many ValueChoice entries to decode before the
            // field key. For two choices it writes 2, then both choices in list order.
            writeInt(valueChoiceList.size)
            valueChoiceList.forEach { it.writeToParcel(dest, flags) }
            writeString(field)
            writeString(label)
            writeInt(if (isMandatory) 1 else 0)
            writeString(errorKey)
            writeString(childId)
        }
    }

    class PickerFieldCreator : Parcelable.Creator<PickerField> {
        override fun createFromParcel(parcel: Parcel): PickerField {
            val defaultValue = parcel.readString()
            val suggestionList = ArrayList<ValueChoice>().apply {
                repeat(parcel.readInt()) { add(ValueChoice.CREATOR.createFromParcel(parcel)) }
            }
            val field = parcel.readString()
            val label = parcel.readString()
            val isMandatory = parcel.readInt() != 0
            val errorKey = parcel.readString()
            val childId = parcel.readString()
            // field and label must be non-null here, and a null read from the parcel throws at the
            // !!.
            return PickerField(defaultValue, suggestionList, field!!, label!!, isMandatory, errorKey, childId)
        }

        override fun newArray(size: Int): Array<PickerField?> = arrayOfNulls(size)
    }
}
