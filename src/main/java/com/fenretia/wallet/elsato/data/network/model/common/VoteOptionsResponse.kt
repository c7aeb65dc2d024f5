/*
 * Holds the vote options for one match: its info, two view URLs and the voting categories, all
 * required when parsed.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteOptionsResponse(
    @Json(name = "matchInfo") val matchInfo: MatchInfoResponse,
    @Json(name = "matchDetailsViewUrl") val matchViewUrl: String,
    @Json(name = "oddsViewUrl") val oddsViewUrl: String,
    @Json(name = "categories") val categories: List<VotingCategoriesResponse>
)
