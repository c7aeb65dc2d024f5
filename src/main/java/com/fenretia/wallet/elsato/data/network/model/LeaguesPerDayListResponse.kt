/*
 * Holds the days of league data, read from the required leaguesPerDay JSON array.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LeaguesPerDayListResponse(
        @Json(name = "leaguesPerDay") val leaguesPerDay: List<LeaguesPerDayResponse>
)
