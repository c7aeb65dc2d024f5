/*
 * Declares the JSON shapes of league entries: a sealed base that holds the league id and name, and
 * three variants that add their own fields. Each variant asks Moshi for its own adapter through
 * @JsonClass, and passes the overridden id and name up to the base constructor.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.StageResponse

/**
 * Because the variants override both properties and forward the same values, reading them through
 * the base type or through a variant gives the same result.
 */
sealed class LeagueResponse(
    @Json(name = "leagueId") open val leagueId: String,
    @Json(name = "leagueName") open val leagueName: String,
) {

    @JsonClass(generateAdapter = true)
    data class Match(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "leagueCountry") val leagueCountry: String?,
        @Json(name = "isSelected") val isSelected: Boolean,
        @Json(name = "stages") val stages: List<StageResponse>
    ) : LeagueResponse(leagueId, leagueName)

    @JsonClass(generateAdapter = true)
    data class Fixture(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "isSelected") val isSelected: Boolean,
        @Json(name = "stages") val stages: List<StageResponse>
    ) : LeagueResponse(leagueId, leagueName)

    /**
     * Daily has only a count, with no stage list and no selection flag.
     */
    @JsonClass(generateAdapter = true)
    data class Daily(
        override val leagueId: String,
        override val leagueName: String,
        @Json(name = "matchCount") val matchCount: Int
    ) : LeagueResponse(leagueId, leagueName)
}
