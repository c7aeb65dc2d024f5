/*
 * Represents one selectable entry of a picker: a key, a value, display text and an optional
 * drawable resource id, all written through a Parcel and compared field by field.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

/**
 * PickerOption is a options in a picker struct
 * A Picker is a generic option / multiple option field
 */
class PickerOption(private val key: String, val value: String, val displayValue: String, @DrawableRes val icon: Int?) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The icon is written with a leading flag int, 0 when absent or 1 followed by the id, so a
        // null icon stays distinct from a resource id of 0.
        dest.writeString(this.key); dest.writeString(this.value); dest.writeString(this.displayValue); if (this.icon == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(this.icon) }
    }

    companion object CREATOR : Parcelable.Creator<PickerOption> {
        override fun createFromParcel(parcel: Parcel): PickerOption {
            val key = parcel.readString()!!
            val value = parcel.readString()!!
            val displayValue = parcel.readString()!!
            val hasIcon = parcel.readInt()
            // Only a flag of exactly 0 means no icon; any other flag makes the next int the icon
            // id.
            val icon = if (hasIcon == 0) null else parcel.readInt()

            return PickerOption(key, value, displayValue, icon)
        }

        override fun newArray(size: Int) = arrayOfNulls<PickerOption?>(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickerOption) return false

        if (key != other.key) return false
        if (value != other.value) return false
        if (displayValue != other.displayValue) return false
        if (icon != other.icon) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + displayValue.hashCode()
        // A null icon adds 0 to the hash, the same as an icon id of 0, though equals still tells
        // them apart.
        result = 31 * result + (icon ?: 0)
        return result
    }

    override fun toString(): String {
        return "PickerOption(key=$key, value=$value, displayValue=$displayValue, icon=$icon)"
    }


}
