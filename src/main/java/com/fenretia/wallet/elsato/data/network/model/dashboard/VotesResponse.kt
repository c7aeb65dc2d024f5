package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Votes of one match: every field may be absent or null (see VotesResponseJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class VotesResponse(
    @Json(name = "fixtureUuid") val fixtureUuid: String?,
    @Json(name = "homeVotes") val homeVotes: VoteResponse?,
    @Json(name = "awayVotes") val awayVotes: VoteResponse?,
    @Json(name = "drawVotes") val drawVotes: VoteResponse?,
    @Json(name = "message") val message: String?,
)
