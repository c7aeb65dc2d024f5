/*
 * Wraps the non-null list of calendar items found under the JSON key calendar.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class CalendarResponse(
    @Json(name = "calendar") val calendar: List<CalendarItemResponse>
)
