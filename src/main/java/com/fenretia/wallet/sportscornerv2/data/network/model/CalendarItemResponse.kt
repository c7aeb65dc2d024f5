/*
 * One calendar day from the API: its date key, display text, and whether it has matches and is
 * selected.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarItemResponse(
    @Json(name = "date") val date: String,
    @Json(name = "dateToDisplay") val dateToDisplay: String,
    @Json(name = "hasMatches") val hasMatches: Boolean,
    @Json(name = "isSelected") val isSelected: Boolean
)
