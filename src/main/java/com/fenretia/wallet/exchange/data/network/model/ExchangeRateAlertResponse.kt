/*
 * Moshi data model for a rate alert read from JSON, where every field except targetRate must be
 * present and non-null.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * The paired adapter maps a missing or null targetRate to null.
 */
@JsonClass(generateAdapter = true)
data class ExchangeRateAlertResponse(
    @Json(name = "id") val id: String,
    @Json(name = "baseCurrency") val baseCurrency: String,
    @Json(name = "quoteCurrency") val quoteCurrency: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "status") val status: String,
    @Json(name = "date") val date: Long,
    @Json(name = "targetRate") val targetRate: BigDecimal?,
)
