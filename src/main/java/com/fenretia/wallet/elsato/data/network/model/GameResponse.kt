/*
 * Describes one game as read from JSON. The keys "id", "home" and "away" map to gameId, homeTeam
 * and awayTeam, and any field may be null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameResponse(
    @Json(name = "id") val gameId: String?,
    @Json(name = "sport") val sport: String?,
    @Json(name = "competition") val competition: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "clock") val clock: ClockResponse?,
    @Json(name = "startTime") val startTime: String?,
    @Json(name = "home") val homeTeam: TeamResponse?,
    @Json(name = "away") val awayTeam: TeamResponse?,
)
