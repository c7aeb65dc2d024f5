/*
 * Holds a league view for a date: the date in raw and display form, counts of all and live games,
 * the fixtures grouped by league, and the calendar items.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.CalendarItemResponse

@JsonClass(generateAdapter = true)
data class SoccerLeagueViewResponse(
    @Json(name = "date")
    val date: String,
    @Json(name = "dateToDisplay")
    val dateToDisplay: String,
    @Json(name = "allGames")
    val allGames: Int,
    @Json(name = "liveGames")
    val liveGames: Int,
    @Json(name = "leagues")
    val leagues: List<LeagueResponse.Fixture>,
    @Json(name = "calendar")
    val calendar: List<CalendarItemResponse>
)
