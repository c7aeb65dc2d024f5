/*
 * Holds card limits as nine required properties: amount and velocity figures for POS and ATM, all
 * as BigDecimal, plus a currency string. The annotation lets Moshi find
 * PrepaidCardLimitsResponseJsonAdapter for this class.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrepaidCardLimitsResponse(

    @Json(name = "posAmountRemaining")
    val posAmountRemaining: BigDecimal,

    @Json(name = "posAmountTotal")
    val posAmountTotal: BigDecimal,

    @Json(name = "posVelocityRemaining")
    val posVelocityRemaining: BigDecimal,

    @Json(name = "posVelocityTotal")
    val posVelocityTotal: BigDecimal,

    @Json(name = "atmAmountRemaining")
    val atmAmountRemaining: BigDecimal,

    @Json(name = "atmAmountTotal")
    val atmAmountTotal: BigDecimal,

    @Json(name = "atmVelocityRemaining")
    val atmVelocityRemaining: BigDecimal,

    @Json(name = "atmVelocityTotal")
    val atmVelocityTotal: BigDecimal,

    @Json(name = "cardCurrency")
    val cardCurrency: String
)
