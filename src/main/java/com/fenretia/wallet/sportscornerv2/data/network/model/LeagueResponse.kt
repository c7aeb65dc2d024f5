/*
 * Describes the two shapes a league entry takes in network JSON. Fixture carries a selection flag
 * and two optional match lists, and Daily carries a match count. Both override the shared id and
 * name, so either can stand where a LeagueResponse is expected.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class LeagueResponse(
    @Json(name = "leagueId") open val leagueId: String,
    @Json(name = "leagueName") open val leagueName: String
) {

    /**
     * Only the two match lists may be absent or null when parsed; the id, name and isSelected flag
     * are required.
     */
    @JsonClass(generateAdapter = true)
    data class Fixture(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "isSelected") val isSelected: Boolean,
        @Json(name = "liveMatches") val liveMatches: List<FixtureResponse>?,
        @Json(name = "otherMatches") val otherMatches: List<FixtureResponse>?
    ) : LeagueResponse(leagueId, leagueName)

    @JsonClass(generateAdapter = true)
    data class Daily(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "matchCount") val matchCount: Int
    ) : LeagueResponse(leagueId, leagueName)
}
