/*
 * Pairs the league view, read from the soccerLeagueView key, with a required match view URL
 * string.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class LeaguesScheduleResponse(
  @Json(name = "soccerLeagueView")
  val leagueViewResponse: LeagueViewResponse,

  @Json(name = "matchViewUrl")
  val matchViewUrl: String
)
