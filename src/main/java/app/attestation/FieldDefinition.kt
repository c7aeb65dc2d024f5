/*
 * Holds a field's key, type, options, validations and other settings, and flattens them into an
 * Android Parcel by hand. writeToParcel writes each property in declaration order, and the private
 * parcel constructor reads them back in that same order. Nullable objects and lists are preceded
 * by a 1 or 0 presence int, lists also by their size, and enums travel as their names. Adding or
 * reordering a property needs matching edits in both places, or every later read is shifted.
 */
package app.attestation

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class FieldDefinition(
    val key: String,
    
    val type: FieldType,
    
    val format: String?,
    
    val variableName: String,
    
    val isRequired: Boolean,
    
    val isDisabled: Boolean?,
    
    val options: List<Option2>?,
    
    val validations: List<FieldValidation>?,
    
    val visibilityCondition: List<VisibilityCondition>?,
    
    val affectorField: AffectorField?,
    
    val group: FieldGroup?,
    
    val value: String?,
    
    val dataType: ValueType,
    
    val hint: String?,
    
    val metadata: List<MetadataObject>?
) : Parcelable {
    
    /**
     * Non-null values are asserted with !!, so a null in key, type, variableName or dataType
     * throws here. A name that FieldType or ValueType lacks makes valueOf throw
     * IllegalArgumentException.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        FieldType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) {
            // A flag of 1 is followed by the count, so the ints 1 then 2 read two Option2 entries
            // back to back; a flag of 0 yields null rather than an empty list.
            val size = parcel.readInt()
            List(size) { Option2.CREATOR.createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            List(size) { FieldValidation.CREATOR.createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // VisibilityCondition is looked up through parcelize's parcelableCreator instead of a
            // CREATOR reference.
            List(size) { parcelableCreator<VisibilityCondition>().createFromParcel(parcel) }
        } else null,
        if (parcel.readInt() != 0) AffectorField.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) FieldGroup.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        ValueType.valueOf(parcel.readString()!!),
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            List(size) { MetadataObject.CREATOR.createFromParcel(parcel) }
        } else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(type.name)
        parcel.writeString(format)
        parcel.writeString(variableName)
        parcel.writeInt(if (isRequired) 1 else 0)
        // A nullable Boolean takes two ints, so false is written as 1,0 while null is the single
        // 0.
        if (isDisabled != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDisabled) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (options != null) {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and reads back as an empty list, not null.
            parcel.writeInt(options.size)
            options.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (validations != null) {
            parcel.writeInt(1)
            parcel.writeInt(validations.size)
            validations.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (visibilityCondition != null) {
            parcel.writeInt(1)
            parcel.writeInt(visibilityCondition.size)
            visibilityCondition.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        if (affectorField != null) {
            parcel.writeInt(1)
            affectorField.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        if (group != null) {
            parcel.writeInt(1)
            group.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so these nullable strings need no presence flag.
        parcel.writeString(value)
        parcel.writeString(dataType.name)
        parcel.writeString(hint)
        if (metadata != null) {
            parcel.writeInt(1)
            parcel.writeInt(metadata.size)
            metadata.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so Android can find it as the class's static Parcelable creator.
     */
    companion object CREATOR : Parcelable.Creator<FieldDefinition> {
        override fun createFromParcel(parcel: Parcel): FieldDefinition = FieldDefinition(parcel)
        override fun newArray(size: Int): Array<FieldDefinition?> = arrayOfNulls(size)
    }
}
