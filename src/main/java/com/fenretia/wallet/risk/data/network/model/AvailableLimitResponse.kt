/*
 * Moshi model for a limit response that carries a maximum and a remaining BigDecimal amount plus a
 * currency string, all required.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class AvailableLimitResponse(
    @Json(name = "maxAmount")
    val maxAmount: BigDecimal,
    @Json(name = "remainingAmount")
    val remainingAmount: BigDecimal,
    @Json(name = "currency")
    val currency: String,
)
