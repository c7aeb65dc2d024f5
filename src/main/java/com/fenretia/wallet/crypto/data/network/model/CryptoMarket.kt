/*
 * Describes one crypto market pair decoded from JSON, with its prices, daily change, rate scale,
 * history and maintenance state. The non-null parameters without defaults (baseCurrency,
 * quoteCurrency, rateScale) must appear in the JSON.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoMarket(
    @Json(name = "baseCurrency")
    val baseCurrency: String,
    @Json(name = "name")
    val baseCurrencyName: String?,
    @Json(name = "quoteCurrency")
    val quoteCurrency: String,
    @Json(name = "buyPrice")
    val buyRate: BigDecimal?,
    @Json(name = "sellPrice")
    val sellRate: BigDecimal?,
    @Json(name = "change")
    val dailyChange: BigDecimal?,
    @Json(name = "rateScale")
    val rateScale: Int,
    @Json(name = "historicalRates")
    val historicalRates: List<HistoricalRate>?,
    @Json(name = "maintenance")
    val maintenance: CryptoMarketMaintenanceResponse?
)
