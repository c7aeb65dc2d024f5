/*
 * Holds a decoded votes history response: optional filters, a required list of matches, a required
 * more-matches flag, and an optional vote total and match view URL.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotesHistoryResponse(
    @Json(name = "filters")
    val filters: List<PredictionFilterResponse>?,
    @Json(name = "matches")
    val matches: List<PredictionMatchResponse>,
    @Json(name = "hasMoreMatches")
    val hasMoreMatches: Boolean,
    @Json(name = "totalVotesByFilter")
    val totalVotesByFilter: Int?,
    @Json(name = "matchViewUrl")
    val matchViewUrl: String?
)
