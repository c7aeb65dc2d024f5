/*
 * Holds one fixture parsed from JSON: an identifier, a match status and its contestants, all three
 * required and none of them null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.MatchStatusResponse

@JsonClass(generateAdapter = true)
data class FixtureInfoResponse(
    @Json(name = "fixtureUuid")
    val fixtureUuid: String,

    @Json(name = "status")
    val status: MatchStatusResponse,

    @Json(name = "contestants")
    val contestants: ContestantsResponse
)
