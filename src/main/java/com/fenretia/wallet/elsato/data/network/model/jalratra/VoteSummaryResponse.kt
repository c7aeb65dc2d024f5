/*
 * Moshi model summarising a vote tier: an image, tier name, guess text and nested statistics, each
 * of them nullable.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key voteStatistics is read into the property named details.
 */
@JsonClass(generateAdapter = true)
data class VoteSummaryResponse(
    @Json(name = "imgUrl") val imgUrl: ImageResponse?,
    @Json(name = "tierName") val tierName: String?,
    @Json(name = "voteGuessText") val voteGuessText: String?,
    @Json(name = "voteStatistics") val details: VoteStatisticsResponse?,
)
