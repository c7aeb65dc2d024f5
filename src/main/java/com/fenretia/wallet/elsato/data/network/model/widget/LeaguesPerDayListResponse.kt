/*
 * Wraps the single required leaguesPerDay array of LeaguesPerDayResponse items as a non-null
 * Kotlin list.
 */
package com.fenretia.wallet.elsato.data.network.model.widget

import com.fenretia.wallet.elsato.data.network.model.dashboard.LeaguesPerDayResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaguesPerDayListResponse(
  @Json(name = "leaguesPerDay")
  val leaguesPerDay: List<LeaguesPerDayResponse>
)
