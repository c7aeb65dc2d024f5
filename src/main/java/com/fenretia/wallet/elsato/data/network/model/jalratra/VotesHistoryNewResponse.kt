package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds one page of vote history: the matches, whether more can be loaded and an optional view
 * URL, which is the only field that may be null or absent.
 */
@JsonClass(generateAdapter = true)
data class VotesHistoryNewResponse(
    @Json(name = "matches")
    val matches: List<PredictionMatchNewResponse>,
    @Json(name = "hasMoreMatches")
    val hasMoreMatches: Boolean,
    @Json(name = "matchViewUrl")
    val matchViewUrl: String?
)
