/*
 * Pairs a league's id, country and name with a standing entry for that league; all four JSON keys
 * map to non-null properties, so none may be absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.StandingInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamStandingsResponse(
    @Json(name = "leagueId")
    val leagueId: String,
    @Json(name = "leagueCountry")
    val leagueCountry: String,
    @Json(name = "leagueName")
    val leagueName: String,
    @Json(name = "standing")
    val standing: StandingInfoResponse
)
