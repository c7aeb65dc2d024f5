/*
 * Holds one legend entry for the standings table as two required strings: name and type.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueStandingLegendResponse(
  @Json(name = "name") val name: String,
  @Json(name = "type") val type: String
)
