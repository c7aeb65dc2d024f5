/*
 * Response body with required active and removed widget lists, plus an optional staticWidgets list
 * that may be absent or null.
 */
package com.fenretia.wallet.dashboard.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetsResponse(
    @Json(name = "staticWidgets")
    val staticWidgets: List<NetworkWidgetItem>?,
    @Json(name = "activeWidgets")
    val activeWidgets: List<NetworkWidgetItem>,
    @Json(name = "removedWidgets")
    val removedWidgets: List<NetworkWidgetItem>
)
