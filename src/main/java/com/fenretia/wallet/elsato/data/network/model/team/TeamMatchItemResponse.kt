/*
 * Groups the two item shapes a team match list can hold, a league entry and a match, under one
 * sealed type so callers can switch over them exhaustively. Each subclass has its own JSON adapter
 * and both carry a type string; the sealed parent has no adapter annotation, so reading one needs
 * the subclass chosen first.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.common.ContestantsResponse
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class TeamMatchItemResponse {

    @JsonClass(generateAdapter = true)
    data class LeagueItemResponse(
        @Json(name = "leagueId")
        val leagueId: String,

        @Json(name = "uniqueId")
        val uniqueId: String,

        @Json(name = "leagueCountry")
        val leagueCountry: String,

        @Json(name = "leagueName")
        val leagueName: String,

        @Json(name = "type")
        val type: String,
    ) : TeamMatchItemResponse()

    /**
     * All five fields are non-null, so a match item lacking winner, status or contestants fails to
     * parse.
     */
    @JsonClass(generateAdapter = true)
    data class MatchItemResponse(
        @Json(name = "winner")
        val winner: String,

        @Json(name = "fixtureUuid")
        val fixtureUuid: String,

        @Json(name = "status")
        val status: MatchStatusResponse,

        @Json(name = "contestants")
        val contestants: ContestantsResponse,

        @Json(name = "type")
        val type: String,
    ) : TeamMatchItemResponse()
}
