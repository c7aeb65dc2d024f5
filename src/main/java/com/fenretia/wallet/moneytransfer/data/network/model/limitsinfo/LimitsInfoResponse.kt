/*
 * Limits for a currency: the selected Frequency, four LimitInfo tiers and a ProviderLimit read
 * from the upper-case key ACH, which alone has a default of null.
 */
package com.fenretia.wallet.moneytransfer.data.network.model.limitsinfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.schedule.Frequency

@JsonClass(generateAdapter = true)
data class LimitsInfoResponse(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "selected")
    val selected: Frequency,
    @Json(name = "perTransaction")
    val perTransaction: LimitInfo,
    @Json(name = "daily")
    val daily: LimitInfo,
    @Json(name = "weekly")
    val weekly: LimitInfo,
    @Json(name = "monthly")
    val monthly: LimitInfo,
    @Json(name = "ACH")
    val ach: ProviderLimit? = null
)
