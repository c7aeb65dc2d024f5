/*
 * Top-level schedule payload: the league view, read from key soccerLeagueView, and the match URL
 * are required; configuration and polling settings may be absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguesScheduleResponse(
    @Json(name = "soccerLeagueView") val leagueViewResponse: LeagueViewResponse,
    @Json(name = "matchViewUrl") val matchViewUrl: String,
    @Json(name = "configuration") val configuration: ConfigurationResponse?,
    @Json(name = "pollingConfig") val pollingConfig: PollingConfigResponse?
)
