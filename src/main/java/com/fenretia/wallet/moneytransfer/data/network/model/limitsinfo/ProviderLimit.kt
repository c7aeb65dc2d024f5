/*
 * Holds four BigDecimal provider amounts, each bound to the JSON key of the same name; all four
 * are required and none has a default.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ProviderLimit(

    @Json(name = "perTransaction")
    val perTransaction: BigDecimal,

    @Json(name = "daily")
    val daily: BigDecimal,

    @Json(name = "weekly")
    val weekly: BigDecimal,

    @Json(name = "monthly")
    val monthly: BigDecimal
)
