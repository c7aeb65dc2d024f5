/*
 * Moshi model of an exchange request with an amount and base and quote currencies. All three
 * fields are required, so missing or null values are rejected.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ExchangeRequest(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "baseCurrency") val baseCurrency: String,
    @Json(name = "quoteCurrency") val quoteCurrency: String,
)
