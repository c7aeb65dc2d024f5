/*
 * Pairs two currency strings with two BigDecimal amounts. CryptoMiningFeeResponseJsonAdapter
 * requires all four keys and rejects null for each.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoMiningFeeResponse(
    @Json(name = "customerCurrency") val customerCurrency: String,
    @Json(name = "feeInCustomerCurrency") val feeInCustomerCurrency: BigDecimal,
    @Json(name = "feeCurrency") val feeCurrency: String,
    @Json(name = "feeAmount") val feeAmount: BigDecimal
)
