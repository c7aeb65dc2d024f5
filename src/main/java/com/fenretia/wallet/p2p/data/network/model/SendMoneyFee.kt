/*
 * Holds a fee description read from JSON: a type string plus five BigDecimal amounts and percents,
 * each falling back to empty or zero when missing.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Not a data class, so two instances compare by identity.
 */
@JsonClass(generateAdapter = true)
class SendMoneyFee(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "amount")
    val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "percent")
    val percent: BigDecimal = BigDecimal.ZERO,
    @Json(name = "minAmount")
    val minAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "defaultPercent")
    val defaultPercent: BigDecimal = BigDecimal.ZERO,
    @Json(name = "defaultMinAmount")
    val defaultMinAmount: BigDecimal = BigDecimal.ZERO,
)
