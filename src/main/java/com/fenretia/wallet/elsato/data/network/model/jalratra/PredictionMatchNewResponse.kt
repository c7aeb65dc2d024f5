/*
 * Models a match entry from JSON. The fixture id, status, contestants, vote history and voting
 * market are required, and winner is optional. The properties vote and voting are read from the
 * JSON keys voteHistory and votingMarket.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse
import com.fenretia.wallet.elsato.data.network.model.common.VotingMarketResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionMatchNewResponse(
    @Json(name = "fixtureUuid") val fixtureUuid: String,
    @Json(name = "status") val status: MatchStatusResponse,
    @Json(name = "contestants") val contestants: ContestantsResponse,
    @Json(name = "voteHistory") val vote: PredictionVoteHistoryResponse,
    @Json(name = "votingMarket") val voting: VotingMarketResponse,
    @Json(name = "winner") val winner: String?
)
