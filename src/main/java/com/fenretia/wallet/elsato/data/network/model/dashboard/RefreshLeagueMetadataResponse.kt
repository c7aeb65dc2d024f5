/*
 * Holds a league id with its list of stages; both are required when decoded.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshLeagueMetadataResponse(
    @Json(name = "leagueId") val leagueId: String,
    @Json(name = "stages") val stages: List<RefreshStageResponse>
)
