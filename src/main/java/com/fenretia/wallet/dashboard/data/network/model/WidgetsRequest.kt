/*
 * Request body that lists the widgets currently active and those removed, each entry carrying a
 * HomeTile code.
 */
package com.fenretia.wallet.dashboard.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetsRequest(
    @Json(name = "activeWidgets")
    val activeWidgets: List<NetworkWidgetItem>,
    @Json(name = "removedWidgets")
    val removedWidgets: List<NetworkWidgetItem>,
)
