/*
 * Has the same active and removed lists as the request, plus staticWidgets, the only list that may
 * be null.
 */
package com.solvibex.skrillpayments.v2.data.model.editwidgets

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WidgetsResponse(
    @Json(name = "staticWidgets") val staticWidgets: List<NetworkWidgetItem>?,
    @Json(name = "activeWidgets") val activeWidgets: List<NetworkWidgetItem>,
    @Json(name = "removedWidgets") val removedWidgets: List<NetworkWidgetItem>
)
