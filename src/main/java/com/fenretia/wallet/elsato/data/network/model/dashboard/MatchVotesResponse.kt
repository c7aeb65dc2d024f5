/*
 * Pairs required match info with optional votes; votes is null when its key is absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MatchVotesResponse(
    @Json(name = "matchInfo") val matchInfo: MatchInfoResponse,
    @Json(name = "votes") val votes: VotesResponse?,
)
