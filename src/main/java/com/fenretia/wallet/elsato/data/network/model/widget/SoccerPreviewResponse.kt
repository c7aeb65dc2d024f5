/*
 * Holds a preview payload: targetGroup and matchViewUrl must be present and non-null, while
 * dashboardViews and message may be null or absent in the JSON.
 */
package com.fenretia.wallet.elsato.data.network.model.widget

import com.fenretia.wallet.elsato.data.network.model.dashboard.DashboardViewsResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerPreviewResponse(
  @Json(name = "targetGroup")
  val targetGroup: String,
  @Json(name = "dashboardViews")
  val dashboardViews: List<DashboardViewsResponse>?,
  @Json(name = "matchViewUrl")
  val matchViewUrl: String,
  @Json(name = "message")
  val message: String?
)
