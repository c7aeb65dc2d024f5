/*
 * Pairs one league's summary with its list of tournament entries, read from the leagueContent and
 * tournamentInfo keys.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueDetailsResponse(
    @Json(name = "leagueContent") val content: LeagueContentResponse,
    @Json(name = "tournamentInfo") val tournamentInfoList: List<LeagueTournamentInfoResponse>,
)
