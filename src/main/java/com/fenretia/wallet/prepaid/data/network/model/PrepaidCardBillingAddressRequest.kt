/*
 * Billing address as a JSON body, with four required strings and four optional ones that default
 * to null. The Moshi annotation asks for a generated adapter to read and write it.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardBillingAddressRequest(
    @Json(name = "postalCode") val postalCode: String,
    @Json(name = "streetNumber") val streetNumber: String,
    @Json(name = "streetName") val streetName: String,
    @Json(name = "neighborhood") val neighborhood: String,
    @Json(name = "city") val city: String? = null,
    @Json(name = "region") val region: String? = null,
    @Json(name = "apartment") val apartment: String? = null,
    @Json(name = "floor") val floor: String? = null,
)
