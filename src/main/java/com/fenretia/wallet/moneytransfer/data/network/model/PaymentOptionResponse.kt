/*
 * Pairs a non-null type string with a non-null BigDecimal fee amount, read from the "type" and
 * "feeAmount" keys.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PaymentOptionResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "feeAmount")
    val feeAmount: BigDecimal,
)
