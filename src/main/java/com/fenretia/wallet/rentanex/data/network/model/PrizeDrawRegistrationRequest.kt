/*
 * Request body for prize draw registration, serialized by Moshi with three required string fields.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrizeDrawRegistrationRequest(
    @Json(name = "currentDate") val currentDate: String,
    @Json(name = "language") val language: String,
    @Json(name = "countryId") val countryId: String
)
