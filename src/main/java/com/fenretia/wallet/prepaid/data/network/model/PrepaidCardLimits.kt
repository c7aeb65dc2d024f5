/*
 * Holds one limit record: remaining and total amounts as BigDecimal, remaining and total velocity
 * counts as Int, plus type and currency strings. No property has a default, so every one is
 * required.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrepaidCardLimits(

    @Json(name = "type")
    val type: String,

    @Json(name = "amountRemaining")
    val amountRemaining: BigDecimal,

    @Json(name = "amountTotal")
    val amountTotal: BigDecimal,

    @Json(name = "velocityRemaining")
    val velocityRemaining: Int,

    @Json(name = "velocityTotal")
    val velocityTotal: Int,

    @Json(name = "currency")
    val currency: String
)
