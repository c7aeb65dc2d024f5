/*
 * Groups a voting market with its list of option responses and an optional totalVotes value, which
 * is kept as a string.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingSelectionResponse(
    @Json(name = "votingMarket")
    val votingMarket: VotingMarketResponse,
    @Json(name = "options")
    val options: List<VotingResponse>,
    @Json(name = "totalVotes")
    val totalVotes: String?
)
