/*
 * Describes an analytics payload read from JSON. Currency, type, period, amount and both dates are
 * required strings, while dimension, option, the three lists and details may be null.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * types and otherTypes share the element type AnalyticsTypeResponse, and cashflowByPeriod holds
 * CashflowByPeriodResponse entries.
 */
@JsonClass(generateAdapter = true)
data class AnalyticsResponse(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "period")
    val period: String,
    @Json(name = "dimension")
    val dimension: String?,
    @Json(name = "option")
    val option: String?,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "types")
    val types: List<AnalyticsTypeResponse>?,
    @Json(name = "otherTypes")
    val otherTypes: List<AnalyticsTypeResponse>?,
    @Json(name = "cashflowByPeriod")
    val cashflowByPeriod: List<CashflowByPeriodResponse>?,
    @Json(name = "details")
    val details: DetailsResponse?
)
