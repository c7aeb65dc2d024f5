/*
 * Holds the four string values of an item-details request, each sent under the JSON key of the
 * same name, and none of them may be null.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class RentaNexItemDetailsRequest(
    @Json(name = "language") val language: String,
    @Json(name = "countryId") val countryId: String,
    @Json(name = "currentDate") val currentDate: String,
    @Json(name = "type") val type: String
)
