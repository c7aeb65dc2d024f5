/*
 * Carries the language, country id and current date for an item details request, all as required
 * strings.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsRequest(
        @Json(name = "language") val language: String,
        @Json(name = "countryId") val countryId: String,
        @Json(name = "currentDate") val currentDate: String
)
