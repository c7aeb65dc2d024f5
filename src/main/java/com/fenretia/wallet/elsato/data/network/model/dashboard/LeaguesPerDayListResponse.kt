/*
 * Wraps the list of per-day league entries found under the leaguesPerDay key.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguesPerDayListResponse(
  @Json(name = "leaguesPerDay")
  val leaguesPerDay: List<LeaguesPerDayResponse>
)
