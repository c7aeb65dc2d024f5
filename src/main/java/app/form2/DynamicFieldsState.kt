/*
 * Holds an optional previous and new input field plus the full list of form elements, and carries
 * them through a Parcel. writeToParcel lays out oldField, newField, the list size, then each
 * element, and CREATOR reads them back in exactly that sequence, so both sides must change
 * together. Equality and hashCode cover all three properties, so two states holding the same
 * elements in a different order are unequal.
 */
package app.form2

import android.os.Parcel
import android.os.Parcelable
import app.attestation.FormElement

/**
 * State of the dynamic fields.
 *
 * [oldField] the previous input field, may be null.
 *
 * [newField] the new input field, may be null.
 *
 * [fields] the current list of form elements.
 */
class DynamicFieldsState(
    val oldField: FormElement.InputField<*>?,
    val newField: FormElement.InputField<*>?,
    val fields: List<FormElement>
) : Parcelable {

    // Second getter that returns the same list as [fields]
    fun getFieldItems(): List<FormElement> = fields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DynamicFieldsState) return false

        if (oldField != other.oldField) return false
        if (newField != other.newField) return false
        if (fields != other.fields) return false

        return true
    }

    /**
     * Null fields hash as 0, so when both fields are null the result is 31 * (31 * 0 + 0) +
     * fields.hashCode(), which is just the list's hash.
     */
    override fun hashCode(): Int {
        var result = oldField?.hashCode() ?: 0
        result = 31 * result + (newField?.hashCode() ?: 0)
        result = 31 * result + fields.hashCode()
        return result
    }

    override fun toString(): String {
        return "DynamicFieldsState(oldField=$oldField, newField=$newField, fields=$fields)"
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(oldField, flags)
        dest.writeParcelable(newField, flags)
        // The size goes first so the reader knows how many elements follow.
        dest.writeInt(fields.size)
        fields.forEach { dest.writeParcelable(it, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DynamicFieldsState> {
            override fun createFromParcel(parcel: Parcel): DynamicFieldsState {
                val classLoader = DynamicFieldsState::class.java.classLoader

                val oldField = parcel.readParcelable<FormElement.InputField<*>>(classLoader)
                val newField = parcel.readParcelable<FormElement.InputField<*>>(classLoader)

                val fieldsSize = parcel.readInt()
                val fields = ArrayList<FormElement>(fieldsSize)

                for (i in 0 until fieldsSize) {
                    // Every list element must be present in the parcel; a null element read here
                    // throws.
                    fields.add(parcel.readParcelable(classLoader)!!)
                }

                return DynamicFieldsState(oldField, newField, fields)
            }

            override fun newArray(size: Int) = arrayOfNulls<DynamicFieldsState>(size)
        }
    }
}
