/*
 * Describes one contestant read from JSON. contestantId and clubName must be present and non-null,
 * while score, jersey and isoFlagCode may be absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantResponse(
    @Json(name = "contestantId") val contestantId: String,
    @Json(name = "clubName") val clubName: String,
    @Json(name = "score") val score: Int?,
    @Json(name = "jersey") val jersey: JerseyResponse?,
    @Json(name = "isoFlagCode") val isoFlagCode: String?
)
