/*
 * Pairs a required list of league standings with a required list of standing legend entries, both
 * read from JSON.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TortaRelOverviewResponse(
    @Json(name = "standings")
    val standings: List<LeagueStandingResponse>,
    @Json(name = "legend")
    val legend: List<LeagueStandingLegendResponse>
)
