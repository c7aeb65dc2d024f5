/*
 * Holds a historical-rates reply for one currency pair: base and quote codes, a range string and
 * the list of rate entries, all of them required.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoricalRatesResponse(
    @param:Json(name = "baseCurrency")
    val baseCurrency: String,
    @param:Json(name = "quoteCurrency")
    val quoteCurrency: String,
    @param:Json(name = "range")
    val range: String,
    @param:Json(name = "data")
    val data: List<HistoricalRate>
)
