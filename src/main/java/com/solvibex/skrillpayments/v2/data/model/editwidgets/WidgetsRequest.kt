/*
 * Carries the active and removed widget lists, and both must be present and non-null in JSON.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetsRequest(
    @Json(name = "activeWidgets") val activeWidgets: List<NetworkWidgetItem>,
    @Json(name = "removedWidgets") val removedWidgets: List<NetworkWidgetItem>
)
