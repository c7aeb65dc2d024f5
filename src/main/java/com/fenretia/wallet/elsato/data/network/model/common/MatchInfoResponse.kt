/*
 * Describes a match: an optional winner, the UUID read from fixtureUuid, its status and
 * contestants, the last three declared non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchInfoResponse(
    @Json(name = "winner")
    val winner: String?,
    @Json(name = "fixtureUuid")
    val matchUuid: String,
    @Json(name = "status")
    val status: MatchStatusResponse,
    @Json(name = "contestants")
    val contestants: ContestantsResponse
)
