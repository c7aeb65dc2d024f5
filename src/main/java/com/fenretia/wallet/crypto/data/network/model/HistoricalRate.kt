/*
 * Holds one timestamp with its buy and sell prices; all three JSON keys are required.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class HistoricalRate(
    @Json(name = "timestamp") val timestamp: Long,
    @Json(name = "buyPrice") val buyPrice: BigDecimal,
    @Json(name = "sellPrice") val sellPrice: BigDecimal
)
