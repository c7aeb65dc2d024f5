/*
 * Holds the parsed league overview payload: a required matches object, info stats and sections
 * lists, and an optional matchViewUrl that may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueOverviewResponse(
    @Json(name = "matches") val matches: OverviewMatchResponse,
    @Json(name = "leagueInfoStats") val leagueInfoStats: List<LeagueInfoStatResponse>,
    @Json(name = "sections") val sections: List<LeagueSectionResponse>,
    @Json(name = "matchViewUrl") val matchViewUrl: String?
)
