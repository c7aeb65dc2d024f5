/*
 * Response holding two required lists of rate alerts, targetRates and dailyRates, both built from
 * the same alert response type.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ExchangeGetRalviLorResponse(
    @Json(name = "targetRates")
    val targetRates: List<ExchangeRateAlertResponse>,
    @Json(name = "dailyRates")
    val dailyRates: List<ExchangeRateAlertResponse>,
)
