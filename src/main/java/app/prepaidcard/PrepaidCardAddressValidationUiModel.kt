/*
 * Holds the length limits, pattern, required flag and pattern description for an address input,
 * and passes them between Android components as a Parcelable data class. Its fields are written
 * and read in one fixed order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardAddressValidationUiModel(
    val minLength: Int,
    val maxLength: Int,
    val pattern: String,
    val isRequired: Boolean,
    val patternDescription: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(minLength)
        parcel.writeInt(maxLength)
        parcel.writeString(pattern)
        // Stored as 1 or 0, and read back with any non-zero int meaning true.
        parcel.writeInt(if (isRequired) 1 else 0)
        parcel.writeString(patternDescription)
    }

    class PrepaidCardAddressValidationUiModelCreator :
        Parcelable.Creator<PrepaidCardAddressValidationUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardAddressValidationUiModel {
            // Reads minLength, maxLength, pattern, isRequired and patternDescription in write
            // order. Each as String cast throws if a null is read, instead of building the model.
            return PrepaidCardAddressValidationUiModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readString() as String
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardAddressValidationUiModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardAddressValidationUiModel> = PrepaidCardAddressValidationUiModelCreator()
    }
}
