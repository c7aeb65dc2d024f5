/*
 * Holds an address read under customerResource; countrySubdivision, addressLine2 and state default
 * to null, and the other six fields are required strings.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardUserAddress(
    @Json(name = "countryId") val countryId: String,
    @Json(name = "countrySubdivision") val countrySubdivision: String? = null,
    @Json(name = "city") val city: String,
    @Json(name = "addressLine1") val addressLine1: String,
    @Json(name = "addressLine2") val addressLine2: String? = null,
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "phone") val phone: String,
    @Json(name = "name") val name: String,
    @Json(name = "state") val state: String? = null
)
