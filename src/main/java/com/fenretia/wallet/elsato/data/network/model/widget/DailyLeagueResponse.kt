/*
 * Holds one league's daily entry: two required strings and a required integer matchCount, all
 * non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.widget

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyLeagueResponse(
  @Json(name = "leagueId")
  val leagueId: String,
  @Json(name = "leagueName")
  val leagueName: String,
  @Json(name = "matchCount")
  val matchCount: Int
)
