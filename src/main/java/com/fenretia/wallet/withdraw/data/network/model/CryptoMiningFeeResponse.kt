/*
 * Holds a crypto mining fee in the customer's currency and in the fee's own currency; every field
 * is required and non-null when parsed.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoMiningFeeResponse(
    @Json(name = "customerCurrency")
    val customerCurrency: String,
    @Json(name = "feeInCustomerCurrency")
    val feeInCustomerCurrency: BigDecimal,
    @Json(name = "feeCurrency")
    val feeCurrency: String,
    @Json(name = "feeAmount")
    val feeAmount: BigDecimal
)
