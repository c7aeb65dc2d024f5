/*
 * Holds one named stage from a dashboard payload, splitting its matches into live and other lists.
 * Every field is nullable, so an absent key becomes null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StageResponse(
    @Json(name = "name") val name: String?,
    @Json(name = "liveMatches") val liveMatches: List<MatchDataResponse>?,
    @Json(name = "otherMatches") val otherMatches: List<MatchDataResponse>?,
)
