/*
 * Holds a league view payload read by Moshi: two date strings, counts of all and live games, a
 * list of league metadata and a list of calendar items, none of them nullable.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
    val leagues: List<LeagueMetadataResponse>,
    @Json(name = "calendar")
    val calendar: List<CalendarItemResponse>,
)
