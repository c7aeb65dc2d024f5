/*
 * Holds one fixture's vote tallies for home, away and draw as nested VoteResponse values, plus an
 * identifier and a message. Every field is nullable, so any of them may be missing.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.VoteResponse

@JsonClass(generateAdapter = true)
data class VotesResponse(
    @Json(name = "fixtureUuid")
    val fixtureUuid: String?,
    @Json(name = "homeVotes")
    val homeVotes: VoteResponse?,
    @Json(name = "awayVotes")
    val awayVotes: VoteResponse?,
    @Json(name = "drawVotes")
    val drawVotes: VoteResponse?,
    @Json(name = "message")
    val message: String?,
)
