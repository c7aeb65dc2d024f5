/*
 * Holds one currency conversion read from JSON; every field is nullable and has no default, so
 * absent keys give null.
 */
package com.fenretia.wallet.transactions.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ExchangeRate(@Json(name = "fromCurrency") val fromCurrency: String?,
                        @Json(name = "fxFactor") val fxFactor: BigDecimal?,
                        @Json(name = "rate") val rate: BigDecimal?,
                        @Json(name = "toCurrency") val toCurrency: String?
)
