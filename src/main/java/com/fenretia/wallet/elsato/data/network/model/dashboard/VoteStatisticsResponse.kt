/*
 * Vote statistics. The two vote counts arrive as Strings and guessScore as an Int, and all three
 * are optional.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteStatisticsResponse(
  @Json(name = "correctVotes") val correctVotes: String?,
  @Json(name = "totalVotes") val totalVotes: String?,
  @Json(name = "guessScore") val guessScore: Int?
)
