/*
 * Describes a phone number input with a prefix label, an optional default prefix and number,
 * helper text, a value pattern and a list of choices exposed as items through FieldContainer.
 * writeToParcel flattens every property into a Parcel, and PhoneNumberFieldCreator rebuilds the
 * object by reading the same sequence, so the two orders must stay identical.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumberField(
    val prefixLabel: String,
    val defaultPrefixValue: String? = null,
    val defaultNumberValue: String? = null,
    val helperText: String? = null,
    override val valuePattern: String,
    val valueChoiceList: List<ValueChoice>,
    override val field: String,
    override val label: String,
    override val isMandatory: Boolean = true,
    val errorKey: String? = null) : FormField(), FieldContainer, PatternField {

    override val items: List<ValueChoice> get() = valueChoiceList

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PhoneNumberField> = PhoneNumberFieldCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(prefixLabel)
            writeString(defaultPrefixValue)
            writeString(defaultNumberValue)
            writeString(helperText)
            writeString(valuePattern)
            // The list is written as its size followed by each ValueChoice, so an empty list
            // writes only 0, and the reader loops exactly that many times.
            writeInt(valueChoiceList.size)
            valueChoiceList.forEach { it.writeToParcel(dest, flags) }
            writeString(field)
            writeString(label)
            writeInt(if (isMandatory) 1 else 0)
            writeString(errorKey)
        }
    }

    class PhoneNumberFieldCreator : Parcelable.Creator<PhoneNumberField> {
        override fun createFromParcel(parcel: Parcel): PhoneNumberField {
            val prefixLabel = parcel.readString()
            val defaultPrefixValue = parcel.readString()
            val defaultNumberValue = parcel.readString()
            val helperText = parcel.readString()
            val valuePattern = parcel.readString()
            val suggestionList = ArrayList<ValueChoice>().apply {
                repeat(parcel.readInt()) { add(ValueChoice.CREATOR.createFromParcel(parcel)) }
            }
            val field = parcel.readString()
            val label = parcel.readString()
            val isMandatory = parcel.readInt() != 0
            val errorKey = parcel.readString()
            // The !! on prefixLabel, valuePattern, field and label throws a NullPointerException
            // if the parcel held null for any of them, since the constructor requires non-null
            // values there.
            return PhoneNumberField(prefixLabel!!, defaultPrefixValue, defaultNumberValue, helperText, valuePattern!!, suggestionList, field!!, label!!, isMandatory, errorKey)
        }

        override fun newArray(size: Int): Array<PhoneNumberField?> = arrayOfNulls(size)
    }
}
