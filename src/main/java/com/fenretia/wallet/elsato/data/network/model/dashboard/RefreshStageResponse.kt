/*
 * Describes one stage in a refresh response: name and live may be null, while recentlyStarted and
 * newOtherMatches must always be present lists.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshStageResponse(
    @Json(name = "name")
    val name: String?,
    @Json(name = "live")
    val live: List<MatchDataResponse>?,
    @Json(name = "recentlyStarted")
    val recentlyStarted: List<String>,
    @Json(name = "newOtherMatches")
    val newOtherMatches: List<MatchDataResponse>
)
