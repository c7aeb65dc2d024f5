/*
 * Holds one league's metadata read by Moshi: id and name strings, a list of stages, and a country
 * that alone may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueMetadataResponse(
    @Json(name = "leagueId")
    val leagueId: String,
    @Json(name = "leagueName")
    val leagueName: String,
    @Json(name = "leagueCountry")
    val leagueCountry: String?,
    @Json(name = "stages")
    val stages: List<StageResponse>,
)
