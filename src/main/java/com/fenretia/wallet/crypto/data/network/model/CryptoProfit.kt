/*
 * Pairs a non-null avgBuyPrice BigDecimal with a non-null currency string, each read from the JSON
 * key of the same name.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoProfit(
    @Json(name = "avgBuyPrice") val avgBuyPrice: BigDecimal,
    @Json(name = "currency") val currency: String
)
