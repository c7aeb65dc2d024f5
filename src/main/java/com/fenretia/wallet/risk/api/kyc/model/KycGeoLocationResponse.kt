/*
 * Moshi JSON model holding a customer's verification values, one string per JSON key of the same
 * name.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five fields are non-null and have no defaults, so the generated adapter rejects a missing or
 * null key.
 */
@JsonClass(generateAdapter = true)
data class KycGeoLocationResponse(
    @Json(name = "customerId") val customerId: String,
    @Json(name = "idVerification") val idVerification: String,
    @Json(name = "addressVerification") val addressVerification: String,
    @Json(name = "mroifVerification") val mroifVerification: String,
    @Json(name = "mobileGeolocation") val mobileGeolocation: String
)
