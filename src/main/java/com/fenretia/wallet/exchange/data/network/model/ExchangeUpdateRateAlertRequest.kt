package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body carries a single required flag, and parsing fails if it is absent or null.
 */
@JsonClass(generateAdapter = true)
data class ExchangeUpdateRateAlertRequest(
    @Json(name = "enabled") val enabled: Boolean,
)
