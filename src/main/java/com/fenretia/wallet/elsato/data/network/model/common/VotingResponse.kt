/*
 * Describes one voting option with a required name and id, plus an optional myVote flag, voteCount
 * and votePercent.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingResponse(
    @Json(name = "myVote")
    val myVote: Boolean?,
    @Json(name = "voteCount")
    val voteCount: Int?,
    @Json(name = "votePercent")
    val votePercent: Int?,
    @Json(name = "name")
    val name: String,
    @Json(name = "id")
    val id: String
)
