/*
 * Describes one game as decoded from JSON: id, sport, competition, status, a nested clock, start
 * time, and home and away teams. Each is nullable and stays null when its key is missing.
 */
package com.solvibex.skrillpayments.v2.data.service

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.TeamResponse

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
