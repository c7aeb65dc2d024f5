/*
 * Holds trade info: a rate read from the JSON key price, plus min and max, each defaulting to
 * BigDecimal.ZERO.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TradeInfoResponse(
    @Json(name = "price")
    val rate: BigDecimal = BigDecimal.ZERO,
    @Json(name = "min")
    val min: BigDecimal = BigDecimal.ZERO,
    @Json(name = "max")
    val max: BigDecimal = BigDecimal.ZERO,
)
