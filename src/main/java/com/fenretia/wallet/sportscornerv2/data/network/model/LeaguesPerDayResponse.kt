/*
 * Groups the Daily league entries under the date string they belong to, as read from the keys date
 * and leagues.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguesPerDayResponse(
    @Json(name = "date") val date: String,
    @Json(name = "leagues") val leagueResponses: List<LeagueResponse.Daily>
)
