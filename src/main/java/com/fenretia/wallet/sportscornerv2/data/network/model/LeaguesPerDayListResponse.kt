/*
 * Wraps the list of per-day league groups found under the JSON key leaguesPerDay and exposes it as
 * leaguesInfo.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguesPerDayListResponse(
    @Json(name = "leaguesPerDay") val leaguesInfo: List<LeaguesPerDayResponse>
)
