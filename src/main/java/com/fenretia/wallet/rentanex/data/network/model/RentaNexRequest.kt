/*
 * Request body whose four string properties are required and non-null, with JSON keys identical to
 * the property names.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexRequest(
        @Json(name = "currentDate")
        val currentDate: String,
        @Json(name = "language")
        val language: String,
        @Json(name = "countryId")
        val countryId: String,
        @Json(name = "location")
        val location: String
)
