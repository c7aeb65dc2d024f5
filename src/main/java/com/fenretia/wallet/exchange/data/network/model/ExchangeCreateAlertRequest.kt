/*
 * Body sent to create an exchange rate alert, serialized by Moshi through its generated adapter;
 * targetRate is the one optional field and defaults to null when left out.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ExchangeCreateAlertRequest(
    @Json(name = "baseCurrency")
    val baseCurrency: String,
    @Json(name = "quoteCurrency")
    val quoteCurrency: String,
    @Json(name = "targetRate")
    val targetRate: BigDecimal? = null,
    @Json(name = "frequency")
    val frequency: String,
    @Json(name = "notifications")
    val notifications: List<String>,
    @Json(name = "customerTimezone")
    val customerTimezone: String,
)
