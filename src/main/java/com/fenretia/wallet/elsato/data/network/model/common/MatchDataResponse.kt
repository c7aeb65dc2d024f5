/*
 * Groups one match's JSON data: required match info plus optional votes and odds, the odds read
 * from the oddsInfo key.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.fenretia.wallet.elsato.data.network.model.dashboard.OddsInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchDataResponse(
    @Json(name = "matchInfo")
    val matchInfo: MatchInfoResponse,

    @Json(name = "votes")
    val votes: VotesResponse?,

    @Json(name = "oddsInfo")
    val odds: OddsInfoResponse?
)
