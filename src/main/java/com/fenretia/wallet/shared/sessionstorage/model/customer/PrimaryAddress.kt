package com.fenretia.wallet.shared.sessionstorage.model.customer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds seven optional address strings, all defaulting to null, with matching Gson and Moshi
 * names; note that the `stateId` property uses the JSON key state. It also moves through Android
 * `Parcel`s. `writeToParcel` and `createFromParcel` read and write the strings by position, so
 * both must list the properties in the same order.
 */
@JsonClass(generateAdapter = true)
data class PrimaryAddress(
        @SerializedName("addressLine1")
        @Json(name = "addressLine1")
        val addressLine1: String? = null,
        @SerializedName("addressLine2")
        @Json(name = "addressLine2")
        val addressLine2: String? = null,
        @SerializedName("city")
        @Json(name = "city")
        val city: String? = null,
        @SerializedName("state")
        @Json(name = "state")
        val stateId: String? = null,
        @SerializedName("countryId")
        @Json(name = "countryId")
        val countryId: String? = null,
        @SerializedName("phone")
        @Json(name = "phone")
        val phone: String? = null,
        @SerializedName("postalCode")
        @Json(name = "postalCode")
        val postalCode: String? = null

) : Parcelable {

        /**
         * Order here must match the `readString` calls in `createFromParcel`; swapping two lines
         * would silently swap fields on the way back. The `flags` argument is not used.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(addressLine1)
                parcel.writeString(addressLine2)
                parcel.writeString(city)
                parcel.writeString(stateId)
                parcel.writeString(countryId)
                parcel.writeString(phone)
                parcel.writeString(postalCode)
        }

        override fun describeContents(): Int {
                // Zero: no special contents such as file descriptors are written.
                return 0
        }

        /**
         * Named `CREATOR` so the companion is exposed as the static `CREATOR` field that Android's
         * `Parcelable` machinery looks up.
         */
        companion object CREATOR : Parcelable.Creator<PrimaryAddress> {
                override fun createFromParcel(parcel: Parcel): PrimaryAddress {
                        // The seven `readString` results map positionally onto the constructor
                        // parameters; a null string written by `writeString` comes back as null,
                        // which the nullable properties accept.
                        return PrimaryAddress(
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString(),
                                parcel.readString()
                        )
                }

                override fun newArray(size: Int): Array<PrimaryAddress?> {
                        // Only allocates the array; Android fills it.
                        return arrayOfNulls(size)
                }
        }
}
