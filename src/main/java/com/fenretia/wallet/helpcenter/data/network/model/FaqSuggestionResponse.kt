/*
 * Holds one FAQ suggestion read from JSON: a numeric id, a title and nested tracking codes.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqSuggestionResponse(
  @Json(name = "id") val id: Long,
  @Json(name = "title") val title: String,
  @Json(name = "tracking") val tracking: FaqTrackingResponse
)
