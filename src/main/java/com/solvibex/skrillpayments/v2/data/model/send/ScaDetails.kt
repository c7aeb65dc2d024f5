/*
 * Carries eventId and clientEventId, both required strings, plus an optional link, converted by
 * the generated adapter.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScaDetails(
    @Json(name = "eventId")
    val eventId: String,
    @Json(name = "clientEventId")
    val clientEventId: String,
    @Json(name = "link")
    val link: String?,
)
