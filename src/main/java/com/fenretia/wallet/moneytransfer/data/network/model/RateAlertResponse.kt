package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Response model for rate alert operations
 */
@JsonClass(generateAdapter = true)
data class RateAlertResponse(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "fromCurrency")
    val fromCurrency: String,
    @field:Json(name = "toCurrency")
    val toCurrency: String,
    @field:Json(name = "targetRate")
    val targetRate: BigDecimal?,
    @field:Json(name = "date")
    val date: Long,
    @field:Json(name = "status")
    val status: String,
)
