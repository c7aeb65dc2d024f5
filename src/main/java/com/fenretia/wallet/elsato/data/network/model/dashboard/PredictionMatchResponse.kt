/*
 * Describes one predicted match read from JSON: a fixture id, a status, home and away contestants,
 * and a vote history mapped from the key voteHistory. Every property is non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionMatchResponse(
    @Json(name = "fixtureUuid")
    val fixtureUuid: String,

    @Json(name = "status")
    val status: MatchStatusResponse,

    @Json(name = "home")
    val home: ContestantResponse,

    @Json(name = "away")
    val away: ContestantResponse,

    @Json(name = "voteHistory")
    val vote: PredictionVoteHistoryResponse
)
