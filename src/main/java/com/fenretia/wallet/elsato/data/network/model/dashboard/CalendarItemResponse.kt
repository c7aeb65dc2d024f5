/*
 * Holds one calendar day as Moshi reads it; all four keys are required, and neither the two
 * strings nor the two flags may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CalendarItemResponse(
  @Json(name = "date") val date: String,
  @Json(name = "dateToDisplay") val dateToDisplay: String,
  @Json(name = "hasMatches") val hasMatches: Boolean,
  @Json(name = "isSelected") val isSelected: Boolean
)
