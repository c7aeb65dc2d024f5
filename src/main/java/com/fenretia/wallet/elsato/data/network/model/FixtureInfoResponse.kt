package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All three properties are required and non-null, so parsing fails unless each arrives with a
 * value.
 */
@JsonClass(generateAdapter = true)
data class FixtureInfoResponse(
    @Json(name = "fixtureUuid")
    val fixtureUuid: String,

    @Json(name = "status")
    val status: MatchStatusResponse,

    @Json(name = "contestants")
    val contestants: ContestantsResponse
)
