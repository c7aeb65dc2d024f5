/*
 * Holds the currency exchange and wholesale fees from JSON, both nullable, plus an optional
 * processing currency that defaults to null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoFxFeesResponse(
    @Json(name = "currencyExchangeFee") val currencyExchangeFee: BigDecimal?,
    @Json(name = "wholesaleFee") val wholesaleFee: BigDecimal?,
    @Json(name = "processingCurrency") val processingCurrency: String? = null
)
