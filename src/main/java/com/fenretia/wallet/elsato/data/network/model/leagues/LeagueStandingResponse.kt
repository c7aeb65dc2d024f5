/*
 * Holds a standings table: an optional round name and a required list of standing items parsed as
 * StandingInfoResponse entries.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.fenretia.wallet.elsato.data.network.model.StandingInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueStandingResponse(
    @Json(name = "roundName") val roundName: String?,
    @Json(name = "standingItems") val standingItems: List<StandingInfoResponse>
)
