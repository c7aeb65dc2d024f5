/*
 * Holds one day's date string with its leagues; both are non-null, so reading fails if either is
 * missing.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.widget.DailyLeagueResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguesPerDayResponse(
    @Json(name = "date") val date: String,
    @Json(name = "leagues") val leagues: List<DailyLeagueResponse>
)
