/*
 * Holds the rate block of a withdrawal preview: a conversion flag, a processing currency and a
 * list of Rate entries, none of which has a default.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeBexRates(
    @Json(name = "hasFiatCurrencyConversion")
    val hasFiatCurrencyConversion: Boolean,
    @Json(name = "processingCurrency")
    val processingCurrency: String,
    @Json(name = "ratesList")
    val ratesList: List<Rate>
)
