/*
 * Holds a decoded team response: a match overview, an optional link, and lists of standings,
 * recent form and info stats, each read from its same-named JSON key.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.leagues.LeagueInfoStatResponse
import com.fenretia.wallet.elsato.data.network.model.leagues.OverviewMatchResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only matchViewUrl is nullable, so it alone may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class GallaNixResponse(
    @Json(name = "matches")
    val matches: OverviewMatchResponse,
    @Json(name = "matchViewUrl")
    val matchViewUrl: String?,
    @Json(name = "teamStandings")
    val teamStandings: List<TeamStandingsResponse>,
    @Json(name = "lastMatches")
    val lastMatches: List<TeamFormResponse>,
    @Json(name = "infoStats")
    val infoStats: List<LeagueInfoStatResponse>,
)
