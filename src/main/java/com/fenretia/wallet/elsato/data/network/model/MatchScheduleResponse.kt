/*
 * Holds a schedule reply: a required target group and match view URL, plus an optional list of
 * dashboard views and an optional message.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchScheduleResponse(
    @Json(name = "targetGroup") val targetGroup: String,
    @Json(name = "dashboardViews") val dashboardViews: List<DashboardViewsResponse>?,
    @Json(name = "matchViewUrl") val matchViewUrl: String,
    @Json(name = "message") val message: String?
)
