/*
 * Describes one fee rule: a required type plus optional lower bound, upper bound, minimum amount
 * and currency, each of which stays null when absent.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class GroupFeeConfigurationResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "lowerBound")
    val lowerBound: BigDecimal? = null,
    @Json(name = "upperBound")
    val upperBound: BigDecimal? = null,
    @Json(name = "minAmount")
    val minAmount: BigDecimal? = null,
    @Json(name = "currency")
    val currency: String? = null,
)
