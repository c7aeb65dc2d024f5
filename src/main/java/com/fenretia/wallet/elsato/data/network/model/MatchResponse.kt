/*
 * Pairs a match's info, which is required, with its votes, which may be null or absent.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.VotesResponse

@JsonClass(generateAdapter = true)
data class MatchResponse(
    @Json(name = "matchInfo") val matchInfo: MatchInfoResponse,
    @Json(name = "votes") val votes: VotesResponse?
)
