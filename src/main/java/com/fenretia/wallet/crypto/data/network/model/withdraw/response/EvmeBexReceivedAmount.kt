/*
 * Pairs a crypto and a fiat currency with their amounts; all four properties are non-null and have
 * no defaults, so each JSON key is required.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class EvmeBexReceivedAmount(
    @Json(name = "cryptoCurrency")
    val cryptoCurrency: String,
    @Json(name = "cryptoAmount")
    val cryptoAmount: BigDecimal,
    @Json(name = "fiatCurrency")
    val fiatCurrency: String,
    @Json(name = "fiatAmount")
    val fiatAmount: BigDecimal
)
