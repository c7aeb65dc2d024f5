/*
 * Moshi model of one prediction fixture, pairing its status and home and away contestants with its
 * vote history.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five properties are non-null, so the generated adapter rejects JSON that lacks any of these
 * keys.
 */
@JsonClass(generateAdapter = true)
data class PredictionMatchResponse(
    @Json(name = "fixtureUuid") val fixtureUuid: String,
    @Json(name = "status") val status: MatchStatusResponse,
    @Json(name = "home") val home: ContestantResponse,
    @Json(name = "away") val away: ContestantResponse,
    @Json(name = "voteHistory") val vote: PredictionVoteHistoryResponse,
)
