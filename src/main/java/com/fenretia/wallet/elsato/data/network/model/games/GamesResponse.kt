/*
 * A category label that may be null, paired with a required, non-null list of games.
 */
package com.fenretia.wallet.elsato.data.network.model.games

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GamesResponse(
    @Json(name = "category") val category: String?,
    @Json(name = "games") val games: List<GameItemResponse>,
)
