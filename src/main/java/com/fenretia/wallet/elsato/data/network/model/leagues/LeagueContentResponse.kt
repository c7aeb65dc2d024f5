/*
 * Holds one league's identifier, name and country, read from a JSON object whose keys are
 * leagueId, leagueName and country.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueContentResponse(
    @Json(name = "leagueId") val id: String,
    @Json(name = "leagueName") val name: String,
    @Json(name = "country") val country: String,
)
