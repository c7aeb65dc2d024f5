/*
 * Holds a fee rule parsed from JSON: the percentage kept as raw text and the minimum amount as a
 * BigDecimal.
 */
package com.fenretia.wallet.withdraw.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class ComplexFeeResponse(
    @Json(name = "percentage")
    val percentage: String,
    @Json(name = "minAmount")
    val minAmount: BigDecimal
)
