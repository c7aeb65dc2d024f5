/*
 * Rates for one processing currency. A JSON object missing the flag or the list gets false or an
 * empty list, while processingCurrency is required.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeBexRates(

    @Json(name = "hasFiatCurrencyConversion")
    val hasFiatCurrencyConversion: Boolean = false,

    @Json(name = "processingCurrency")
    val processingCurrency: String,

    @Json(name = "ratesList")
    val ratesList: List<EvmeBexRate> = emptyList()
)
