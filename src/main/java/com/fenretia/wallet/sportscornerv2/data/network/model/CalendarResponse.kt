/*
 * Top-level calendar reply: a required list of days, each a CalendarItemResponse.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarResponse(
    @Json(name = "calendar") val calendar: List<CalendarItemResponse>,
)
