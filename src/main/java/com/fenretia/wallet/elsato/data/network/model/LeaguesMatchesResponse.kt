/*
 * Describes a league's rounds: a required round count and list of rounds, plus a current match id
 * and a match view URL, both of which may be null; Moshi generates its adapter.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.leagues.RoundResponse

@JsonClass(generateAdapter = true)
data class LeaguesMatchesResponse(
    @Json(name = "currentMatchId")
    val currentMatchId: String?,
    @Json(name = "roundsCount")
    val roundsCount: Int,
    @Json(name = "rounds")
    val rounds: List<RoundResponse>,
    @Json(name = "matchViewUrl")
    val matchViewUrl: String?
)
