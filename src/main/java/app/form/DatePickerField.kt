/*
 * Describes a date-entry form field and makes it Parcelable by hand. writeToParcel writes each
 * constructor value in declaration order, and CREATOR.createFromParcel reads them back in that
 * same order, so both must change together.
 */
package app.form

import android.os.Parcel
import android.os.Parcelable

data class DatePickerField(
    val defaultValue: String? = null,
    private val timeFrame: TimeFrame = TimeFrame.ANY_DATE,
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
        // The time frame writes itself as its constant name, and createFromParcel reads it back at
        // the same position through TimeFrame.CREATOR.
        timeFrame.writeToParcel(dest, flags)
        dest.writeString(valuePattern)
        dest.writeString(field)
        dest.writeString(label)
        dest.writeInt(if (isMandatory) 1 else 0)
        dest.writeString(errorKey)
    }

    companion object CREATOR : Parcelable.Creator<DatePickerField> {
        override fun createFromParcel(parcel: Parcel): DatePickerField {
            // The three required strings are asserted non-null with !!, so a null in those slots
            // throws; isMandatory comes back true for any nonzero int.
            return DatePickerField(
                parcel.readString(),
                TimeFrame.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DatePickerField?> {
            return arrayOfNulls(size)
        }
    }
}
