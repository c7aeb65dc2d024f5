/*
 * Maintenance notice listing affected currencies between startDate and endDate; every field
 * defaults to 0 or an empty list when absent.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoCurrencyMaintenanceDisclaimerResponse(
    @Json(name = "startDate") val startDate: Long = 0,
    @Json(name = "endDate") val endDate: Long = 0,
    @Json(name = "currencies") val currencies: List<String> = emptyList(),
)
