/*
 * Holds one match's decoded JSON: a winner that may be null, the match id read from the
 * "fixtureUuid" key, its status and its contestants.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse

@JsonClass(generateAdapter = true)
data class MatchInfoResponse(
    @Json(name = "winner") val winner: String?,
    @Json(name = "fixtureUuid") val matchUuid: String,
    @Json(name = "status") val status: MatchStatusResponse,
    @Json(name = "contestants") val contestants: ContestantsResponse
)
