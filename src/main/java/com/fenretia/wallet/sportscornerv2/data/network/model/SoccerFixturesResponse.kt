/*
 * Models the soccer fixtures payload: matchViewUrl must be present and non-null, while
 * dashboardViews and message may be missing or null.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SoccerFixturesResponse(
    @Json(name = "dashboardViews")
    val dashboardViews: List<DashboardViewsResponse>?,
    @Json(name = "matchViewUrl")
    val matchViewUrl: String,
    @Json(name = "message")
    val message: String?
)
