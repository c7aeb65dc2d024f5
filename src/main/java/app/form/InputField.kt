/*
 * Describes a text-input form field with optional default, helper text, tooltip and error key, and
 * parcels it by hand. writeToParcel and CREATOR.createFromParcel walk the constructor values in
 * the same order, so any added or reordered value must change in both.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class InputField(
    val defaultValue: String? = null,
    val helperText: String? = null,
    val isEnabled: Boolean,
    val inputFilter: InputFilter2,
    val tooltip: Tooltip? = null,
    override val valuePattern: String,
    override val field: String,
    override val label: String,
    override val isMandatory: Boolean = true,
    val errorKey: String? = null
) : FormField(), PatternField {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(defaultValue)
        dest.writeString(helperText)
        dest.writeInt(if (isEnabled) 1 else 0)
        // The enum is stored by name and restored with valueOf, which throws on a name that no
        // constant has.
        dest.writeString(inputFilter.name)
        // A 0 or 1 flag comes before the optional tooltip, so the reader knows whether a tooltip
        // body follows it.
        if (tooltip == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tooltip.writeToParcel(dest, flags)
        }
        dest.writeString(valuePattern)
        dest.writeString(field)
        dest.writeString(label)
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeString(errorKey)
    }

    companion object CREATOR : Parcelable.Creator<InputField> {
        override fun createFromParcel(parcel: Parcel): InputField {
            // Required strings use !!; booleans are stored as 1 or 0 and read as true for any
            // nonzero value.
            return InputField(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                InputFilter2.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Tooltip.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InputField?> {
            return arrayOfNulls(size)
        }
    }
}
