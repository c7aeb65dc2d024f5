/*
 * Holds an IP address and its country id, both empty strings when absent from JSON.
 */
package com.fenretia.wallet.commons.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpToCountryResponse(
    @Json(name = "ipAddress") val ipAddress: String = "",
    @Json(name = "countryId") val countryId: String = ""
)
