/*
 * Pairs the required match details for one fixture with optional vote data, as read from JSON.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FixtureResponse(
    @Json(name = "matchInfo")
    val matchInfo: FixtureInfoResponse,
    @Json(name = "votes")
    val votes: VotesResponse?
)
