/*
 * Carries one currency exchange as two currency strings with their amounts and the rate between
 * them, serialized by a generated Moshi adapter.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ExchangeRequest(
    @Json(name = "fromCurrency") val fromCurrency: String,
    @Json(name = "fromAmount") val fromAmount: BigDecimal,
    @Json(name = "toCurrency") val toCurrency: String,
    @Json(name = "toAmount") val toAmount: BigDecimal,
    @Json(name = "fxRate") val fxRate: BigDecimal
)
