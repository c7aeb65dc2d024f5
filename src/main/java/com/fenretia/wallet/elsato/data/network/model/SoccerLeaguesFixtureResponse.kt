/*
 * Top-level payload pairing a soccer league view with a match view URL; both keys are required.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoccerLeaguesFixtureResponse(
    @Json(name = "soccerLeagueView") val soccerLeagueViewResponse: SoccerLeagueViewResponse,
    @Json(name = "matchViewUrl") val matchViewUrl: String,
)
