/*
 * Vote tally for one outcome: whether the caller voted, the count and the percent, each optional.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteResponse(
  @Json(name="myVote")
  val myVote: Boolean?,
  @Json(name="voteCount")
  val voteCount: Int?,
  @Json(name="votePercent")
  val votePercent: Int?
)
