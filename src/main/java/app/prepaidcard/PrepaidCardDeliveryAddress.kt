/*
 * Holds a delivery address made mostly of nullable parts and flattens it into an Android Parcel
 * and back. Only countryId and countrySubdivision are read-only; the other eleven parts can be
 * reassigned. writeToParcel writes all thirteen fields as strings in declaration order, and
 * AddressCreator reads them back in that same order, so the two lists must change together. The
 * nested creator is exposed through the CREATOR field that the Parcel machinery looks up.
 */
package app.prepaidcard

import android.os.Parcel
import android.os.Parcelable

data class PrepaidCardDeliveryAddress(
  var lineOne: String? = null,
  var lineTwo: String? = null,
  var city: String? = null,
  val countryId: String,
  val countrySubdivision: String? = null,
  var countryName: String? = null,
  var postalCode: String? = null,
  var streetNumber: String? = null,
  var streetName: String? = null,
  var neighborhood: String? = null,
  var region: String? = null,
  var apartment: String? = null,
  var floor: String? = null
) : Parcelable {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<PrepaidCardDeliveryAddress> = AddressCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(lineOne)
    dest.writeString(lineTwo)
    dest.writeString(city)
    dest.writeString(countryId)
    dest.writeString(countrySubdivision)
    dest.writeString(countryName)
    dest.writeString(postalCode)
    dest.writeString(streetNumber)
    dest.writeString(streetName)
    dest.writeString(neighborhood)
    dest.writeString(region)
    dest.writeString(apartment)
    dest.writeString(floor)
  }

  class AddressCreator : Parcelable.Creator<PrepaidCardDeliveryAddress> {
    override fun createFromParcel(parcel: Parcel): PrepaidCardDeliveryAddress {
      // Reads are positional, so swapping two lines here would quietly put, say, the city into
      // lineTwo. countryId is the only required field, and a null in the fourth slot makes the !!
      // on it throw.
      return PrepaidCardDeliveryAddress(
        lineOne = parcel.readString(),
        lineTwo = parcel.readString(),
        city = parcel.readString(),
        countryId = parcel.readString()!!,
        countrySubdivision = parcel.readString(),
        countryName = parcel.readString(),
        postalCode = parcel.readString(),
        streetNumber = parcel.readString(),
        streetName = parcel.readString(),
        neighborhood = parcel.readString(),
        region = parcel.readString(),
        apartment = parcel.readString(),
        floor = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<PrepaidCardDeliveryAddress?> {
      return arrayOfNulls(size)
    }
  }
}
