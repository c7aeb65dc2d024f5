/*
 * Describes one prepaid card fee: an amount, a currency, a PrepaidBalanceRequirement and a
 * FeeType.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.cards3.FeeType
import java.math.BigDecimal

/**
 * Only feeType has a default, FeeType.UNKNOWN, which applies when the JSON omits that key.
 */
@JsonClass(generateAdapter = true)
data class PrepaidCardFee(

    @Json(name = "feeAmount")
    val feeAmount: BigDecimal,

    @Json(name = "feeCurrency")
    val feeCurrency: String,

    @Json(name = "balanceRequirement")
    val balanceRequirement: PrepaidBalanceRequirement,

    @Json(name = "feeType")
    val feeType: FeeType = FeeType.UNKNOWN
)
