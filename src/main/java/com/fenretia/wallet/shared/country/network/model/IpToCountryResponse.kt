/*
 * Holds an IP address string and a country id string, each defaulting to empty when absent.
 */
package com.fenretia.wallet.shared.country.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpToCountryResponse(
    @Json(name = "ipAddress")
    val ipAddress: String = "",
    @Json(name = "countryId")
    val countryId: String = ""
)
