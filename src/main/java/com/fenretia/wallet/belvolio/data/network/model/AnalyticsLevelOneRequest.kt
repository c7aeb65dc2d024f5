/*
 * Request body made of three required strings, currency, type and period, each sent under a JSON
 * key of the same name.
 */
package com.fenretia.wallet.belvolio.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AnalyticsLevelOneRequest(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "period")
    val period: String
)
