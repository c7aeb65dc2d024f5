/*
 * Holds buy and sell trade details for a base/quote currency pair as read from JSON; rateScale
 * falls back to 0 when the key is absent.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoExchangeRateResponse(
    @Json(name = "baseCurrency") val baseCurrencyId: String,
    @Json(name = "quoteCurrency") val quoteCurrencyId: String,
    @Json(name = "buy") val buyInfo: TradeInfoResponse,
    @Json(name = "sell") val sellInfo: TradeInfoResponse,
    @Json(name = "rateScale") val rateScale: Int = 0
)
