/*
 * Holds one exchange option for a base/quote currency pair as read from JSON, with optional fee
 * factor and maintenance details and a required precision.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoExchangeOptionResponse(
    @Json(name = "baseCurrency") val baseCurrencyId: String,
    @Json(name = "quoteCurrency") val quoteCurrencyId: String,
    @Json(name = "feeFactor") val feeFactor: BigDecimal?,
    @Json(name = "maintenance") val maintenance: CryptoMaintenanceResponse?,
    @Json(name = "precision") val precision: Int
)
