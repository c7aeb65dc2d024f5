/*
 * Holds a delivery address exchanged as JSON through Moshi. Only countryCode is required; every
 * other part may be absent or null.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property names match the JSON keys one to one. Each field except countryCode defaults to null,
 * so an omitted key and an explicit JSON null give equal objects.
 */
@JsonClass(generateAdapter = true)
data class DeliveryAddress(
    @Json(name = "lineOne")
    val lineOne: String? = null,
    @Json(name = "lineTwo")
    val lineTwo: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "countryCode")
    val countryCode: String,
    @Json(name = "countrySubdivision")
    val countrySubdivision: String? = null,
    @Json(name = "postalCode")
    val postalCode: String? = null,
    @Json(name = "streetNumber")
    val streetNumber: String? = null,
    @Json(name = "streetName")
    val streetName: String? = null,
    @Json(name = "neighborhood")
    val neighborhood: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "apartment")
    val apartment: String? = null,
    @Json(name = "floor")
    val floor: String? = null
)
