/*
 * Models a league entry in two shapes that share leagueId and leagueName. Match adds an optional
 * country and its stage list, and Daily adds a match count.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LeagueResponse(
    @Json(name = "leagueId") open val leagueId: String,
    @Json(name = "leagueName") open val leagueName: String,
) {
    @JsonClass(generateAdapter = true)
    data class Match(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "leagueCountry") val leagueCountry: String?,
        @Json(name = "stages") val stages: List<StageResponse>,
    ) : LeagueResponse(leagueId, leagueName)

    @JsonClass(generateAdapter = true)
    data class Daily(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "matchCount") val matchCount: Int,
    ) : LeagueResponse(leagueId, leagueName)
}
