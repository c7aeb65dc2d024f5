/*
 * Describes one crypto widget payload as Moshi reads it: prices and names are required, while
 * change and maintenance may be absent or null, and historical rates arrive as a list.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoWidgetResponse(
    @Json(name = "quoteCurrency") val quoteCurrency: String,
    @Json(name = "baseCurrency") val baseCurrency: String,
    @Json(name = "change") val change: BigDecimal?,
    @Json(name = "buyPrice") val buyPrice: BigDecimal,
    @Json(name = "name") val name: String,
    @Json(name = "historicalRates") val historicalRates: List<HistoricalRate>,
    @Json(name = "maintenance") val maintenance: CryptoMarketMaintenanceResponse?
)
