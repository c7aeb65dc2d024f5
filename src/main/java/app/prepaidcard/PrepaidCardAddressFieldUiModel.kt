/*
 * Describes one address form field and carries it between Android components as a Parcelable data
 * class. It holds the current value, length limits, pattern, hint, error text, input type and an
 * optional range of choices. The creator reads the fields back in the exact order writeToParcel
 * writes them, so both must change together. Because value is a var and is part of the generated
 * equals and hashCode, editing it changes how the model compares and hashes.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable
import app.cards3.AddressField
import app.cards3.FormFieldType

data class PrepaidCardAddressFieldUiModel(
    val id: Int,
    val fieldName: AddressField,
    var value: String?,
    val isEnabled: Boolean,
    val minLength: Int,
    val maxLength: Int,
    val pattern: String?,
    val isRequired: Boolean,
    val hint: String?,
    val errorMessage: String?,
    val fieldType: FormFieldType,
    val range: List<String>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The enum is stored by name and restored with valueOf, which throws
        // IllegalArgumentException if the name matches no current AddressField constant.
        parcel.writeString(fieldName.name)
        parcel.writeString(value)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        parcel.writeString(pattern)
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(hint)
        parcel.writeString(errorMessage)
        // Written inline and read back at the same position through FormFieldType.CREATOR.
        fieldType.writeToParcel(parcel, flags)
        // When range is null, createStringArrayList on the reading side returns null, so a missing
        // range survives the round trip.
        parcel.writeStringList(range)
    }

    class PrepaidCardAddressFieldUiModelCreator : Parcelable.Creator<PrepaidCardAddressFieldUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardAddressFieldUiModel {
            return PrepaidCardAddressFieldUiModel(
                parcel.readInt(),
                AddressField.valueOf(parcel.readString() as String),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                FormFieldType.CREATOR.createFromParcel(parcel),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardAddressFieldUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardAddressFieldUiModel> = PrepaidCardAddressFieldUiModelCreator()
    }
}
