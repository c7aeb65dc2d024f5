/*
 * Votes for one fixture split into home, away and draw tallies, plus an optional message and
 * voting market; the JSON key votingMarket feeds the property named market.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotesResponse(
  @Json(name="fixtureUuid")
  val fixtureUuid: String?,
  @Json(name="homeVotes")
  val homeVotes: VoteResponse?,
  @Json(name="awayVotes")
  val awayVotes: VoteResponse?,
  @Json(name="drawVotes")
  val drawVotes: VoteResponse?,
  @Json(name="message")
  val message: String?,
  @Json(name="votingMarket")
  val market: VotingMarketResponse?
)
