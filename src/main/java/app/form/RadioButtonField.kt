/*
 * Holds a radio button group's choices, key, label, mandatory flag and optional error key, and
 * exposes the choices as items. Parceling writes the choice list first, as a count followed by
 * each entry, and RadioButtonFieldCreator reads in that order before the remaining values.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class RadioButtonField(val valueChoiceList: List<ValueChoice>,
                            override val field: String,
                            override val label: String,
                            override val isMandatory: Boolean = true,
                            val errorKey: String? = null) : FormField(), FieldContainer {

    override val items: List<ValueChoice> get() = valueChoiceList

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RadioButtonField> = RadioButtonFieldCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeInt(valueChoiceList.size)
            valueChoiceList.forEach { it.writeToParcel(dest, flags) }
            writeString(field)
            writeString(label)
            // Written as 1 or 0, and any nonzero int read back counts as mandatory.
            writeInt(if (isMandatory) 1 else 0)
            writeString(errorKey)
        }
    }

    class RadioButtonFieldCreator : Parcelable.Creator<RadioButtonField> {
        override fun createFromParcel(parcel: Parcel): RadioButtonField {
            val suggestionList = ArrayList<ValueChoice>().apply {
                // Each entry is read by ValueChoice.CREATOR, which must consume the same values
                // that ValueChoice.writeToParcel wrote, or the following reads of field and label
                // fall out of step.
                repeat(parcel.readInt()) { add(ValueChoice.CREATOR.createFromParcel(parcel)) }
            }
            val field = parcel.readString()
            val label = parcel.readString()
            val isMandatory = parcel.readInt() != 0
            val errorKey = parcel.readString()
            return RadioButtonField(suggestionList, field!!, label!!, isMandatory, errorKey)
        }

        override fun newArray(size: Int): Array<RadioButtonField?> = arrayOfNulls(size)
    }
}
