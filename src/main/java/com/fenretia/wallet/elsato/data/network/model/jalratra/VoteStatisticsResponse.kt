/*
 * Vote counts arrive as nullable strings rather than numbers, while guessScore is a nullable Int,
 * so arithmetic needs the counts parsed first.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteStatisticsResponse(
    @Json(name = "correctVotes") val correctVotes: String?,
    @Json(name = "totalVotes") val totalVotes: String?,
    @Json(name = "guessScore") val guessScore: Int?,
)
