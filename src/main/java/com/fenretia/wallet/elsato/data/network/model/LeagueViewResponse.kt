/*
 * Holds the league view payload: display dates, game counts, league matches and calendar entries.
 * Every field is required and non-null, and Moshi generates its adapter from the annotations.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.CalendarItemResponse

@JsonClass(generateAdapter = true)
data class LeagueViewResponse(
        @Json(name = "date")
        val date: String,
        @Json(name = "dateToDisplay")
        val dateToDisplay: String,
        @Json(name = "allGames")
        val allGames: Int,
        @Json(name = "liveGames")
        val liveGames: Int,
        @Json(name = "leagues")
        val leagues: List<LeagueResponse.Match>,
        @Json(name = "calendar")
        val calendar: List<CalendarItemResponse>
)
