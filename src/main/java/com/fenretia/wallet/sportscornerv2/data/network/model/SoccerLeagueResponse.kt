/*
 * Models one day of soccer league data: display and raw dates, total and live game counts, league
 * fixtures and calendar entries. All six fields are required and non-null.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SoccerLeagueResponse(
    @Json(name = "dateToDisplay")
    val dateToDisplay: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "allGames")
    val allGames: Int,
    @Json(name = "liveGames")
    val liveGames: Int,
    @Json(name = "leagues")
    val leagues: List<LeagueResponse.Fixture>,
    @Json(name = "calendar")
    val calendar: List<CalendarItemResponse>
)
