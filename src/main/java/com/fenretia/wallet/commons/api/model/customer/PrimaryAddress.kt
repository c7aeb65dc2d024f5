/*
 * Holds an optional postal address with a phone number. Moshi maps it to JSON, with the key state
 * used for stateId, and it is passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel move the seven strings in the same fixed order.
 */
package com.fenretia.wallet.commons.api.model.customer

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrimaryAddress(
    @Json(name = "addressLine1") val addressLine1: String? = null,
    @Json(name = "addressLine2") val addressLine2: String? = null,
    @Json(name = "city") val city: String? = null,
    @Json(name = "state") val stateId: String? = null,
    @Json(name = "countryId") val countryId: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "postalCode") val postalCode: String? = null,
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Parcels carry no field names, so this order must match createFromParcel exactly; a new field
     * has to be added at the same position in both.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(addressLine1)
        out.writeString(addressLine2)
        out.writeString(city)
        out.writeString(stateId)
        out.writeString(countryId)
        out.writeString(phone)
        out.writeString(postalCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PrimaryAddress> {
            override fun createFromParcel(source: Parcel) =
                PrimaryAddress(
                    addressLine1 = source.readString(),
                    addressLine2 = source.readString(),
                    city = source.readString(),
                    stateId = source.readString(),
                    countryId = source.readString(),
                    phone = source.readString(),
                    postalCode = source.readString(),
                )


            // Android uses this when unparcelling arrays; every slot starts null.
            override fun newArray(size: Int) = arrayOfNulls<PrimaryAddress>(size)
        }
    }
}
