/*
 * Holds one match parsed from JSON: an id read from the "fixtureUuid" key, a status, contestants,
 * and a winner that may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class MatchInfoResponse(
    @Json(name = "winner") val winner: String?,
    @Json(name = "fixtureUuid") val matchUuid: String,
    @Json(name = "status") val status: MatchStatusResponse,
    @Json(name = "contestants") val contestants: ContestantsResponse,

)
