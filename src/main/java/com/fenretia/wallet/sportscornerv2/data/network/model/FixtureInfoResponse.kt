package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are required. A missing or null value fails parsing.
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
