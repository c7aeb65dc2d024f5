/*
 * Vote result with three optional fields: whether this is the caller's vote, a count and a
 * percentage.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteResponse(
  @Json(name = "myVote") val myVote: Boolean?,
  @Json(name = "voteCount") val voteCount: Int?,
  @Json(name = "votePercent") val votePercent: Int?
)
