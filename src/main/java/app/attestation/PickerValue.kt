/*
 * Holds a picker's current selection as a list of PickerOption entries plus the text shown for it,
 * written to a Parcel as a count, then each option, then the display text.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

/**
 * PickerValue is the value of a picker
 */
class PickerValue(val selection: List<PickerOption>, val displayValue: String) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(selection.size); selection.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(displayValue)
    }

    companion object CREATOR : Parcelable.Creator<PickerValue> {
        override fun createFromParcel(parcel: Parcel): PickerValue {
            val items = arrayListOf<PickerOption>()
            // Reads exactly as many options as the leading count, each through PickerOption's own
            // reader, so the option layout must match on both sides.
            repeat(parcel.readInt()) { items.add(PickerOption.CREATOR.createFromParcel(parcel)) }
            val displayValue = parcel.readString()!!

            return PickerValue(items, displayValue)
        }

        override fun newArray(size: Int) = arrayOfNulls<PickerValue?>(size)
    }

    /**
     * Returns the first selected option's value, or an empty string when nothing is selected; any
     * later options in the selection are ignored here.
     */
    fun getSelectedValue(): String {
        return selection.firstOrNull()?.value ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerValue) return false

        if (selection != other.selection) return false
        if (displayValue != other.displayValue) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selection.hashCode()
        result = 31 * result + displayValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "PickerValue(selection=$selection, displayValue=$displayValue)"
    }


}
