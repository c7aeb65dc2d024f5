/*
 * Holds a postal address made of four required parts and four optional ones, and copies it to and
 * from a Parcel as eight strings in declaration order.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardBillingAddressUiModel(
    val postalCode: String,
    val streetNumber: String,
    val streetName: String,
    val neighborhood: String,
    val city: String?,
    val region: String?,
    val floor: String?,
    val apartment: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The optional fields are written even when null, because writeString and readString carry
     * null through.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postalCode)
        dest.writeString(streetNumber)
        dest.writeString(streetName)
        dest.writeString(neighborhood)
        dest.writeString(city)
        dest.writeString(region)
        dest.writeString(floor)
        dest.writeString(apartment)
    }

    class BillingAddressUiModelCreator : Parcelable.Creator<PrepaidCardBillingAddressUiModel> {
        override fun createFromParcel(parcel: Parcel): PrepaidCardBillingAddressUiModel {
            // These positional arguments rely on the read order matching the write order; the
            // first four use !! because their properties are non-null, so a null there throws.
            return PrepaidCardBillingAddressUiModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PrepaidCardBillingAddressUiModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrepaidCardBillingAddressUiModel> = BillingAddressUiModelCreator()
    }
}
