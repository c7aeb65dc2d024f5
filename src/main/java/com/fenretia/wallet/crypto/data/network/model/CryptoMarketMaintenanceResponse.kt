/*
 * Holds two Long dates and a hasRates flag. CryptoMarketMaintenanceResponseJsonAdapter requires
 * all three in every JSON object.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoMarketMaintenanceResponse(
    @Json(name = "startDate") val startDate: Long,
    @Json(name = "endDate") val endDate: Long,
    @Json(name = "hasRates") val hasRates: Boolean
)
