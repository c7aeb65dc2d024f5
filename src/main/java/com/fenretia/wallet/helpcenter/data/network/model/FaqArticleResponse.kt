/*
 * Holds one FAQ article parsed from JSON. All five fields are non-null, and tracking is a nested
 * FaqTrackingResponse object.
 */
package com.fenretia.wallet.helpcenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqArticleResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "answer") val answer: String,
    @Json(name = "tracking") val tracking: FaqTrackingResponse,
    @Json(name = "hasRelated") val hasRelated: Boolean
)
