/*
 * Dashboard games section: an optional category string plus a required list of GameItemResponse
 * entries.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamesResponse(
    @Json(name = "category") val category: String?,
    @Json(name = "games") val games: List<GameItemResponse>
)
