/*
 * Groups a SendMoneyFee with total and display fee amounts and a fee currency. Every field has a
 * default, so an absent JSON key leaves zero, an empty string or a new SendMoneyFee().
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FeeDetails(
    @Json(name = "sendMoneyFee")
    val sendMoneyFee: SendMoneyFee = SendMoneyFee(),
    @Json(name = "totalFeeAmount")
    val totalFeeAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "displayTotalFeeAmount")
    val displayTotalFeeAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "feeCurrency")
    val feeCurrency: String = "",
    @Json(name = "displayTotalFeeAmountInTransactionCurrency")
    val displayTotalFeeAmountInTransactionCurrency: BigDecimal = BigDecimal.ZERO
)
