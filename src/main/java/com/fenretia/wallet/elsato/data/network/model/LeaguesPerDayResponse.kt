/*
 * Groups leagues under a date string; both the date and the leagues list must be present.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LeaguesPerDayResponse(
        @Json(name = "date") val date: String,
        @Json(name = "leagues") val leagues: List<LeagueResponse.Daily>
)
