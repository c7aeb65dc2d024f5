/*
 * Payload naming a currency pair, an optional target rate, a frequency, a list of notification
 * strings and the customer's timezone, with Moshi names set on the backing fields; only targetRate
 * defaults to null.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class RateAlertRequest(
    @field:Json(name = "fromCurrency") val fromCurrency: String,
    @field:Json(name = "toCurrency") val toCurrency: String,
    @field:Json(name = "targetRate") val targetRate: BigDecimal? = null,
    @field:Json(name = "frequency") val frequency: String,
    @field:Json(name = "notifications") val notifications: List<String>,
    @field:Json(name = "customerTimezone") val customerTimezone: String
)
