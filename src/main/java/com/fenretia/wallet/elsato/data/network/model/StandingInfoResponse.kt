/*
 * Holds one standings row as read from JSON by Moshi; every field is a required non-null string or
 * string list except jersey, which may be null or absent.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StandingInfoResponse(
    @Json(name = "indicators") val indicators: List<String>,
    @Json(name = "position") val position: String,
    @Json(name = "teamName") val teamName: String,
    @Json(name = "wins") val wins: String,
    @Json(name = "draws") val draws: String,
    @Json(name = "loss") val loss: String,
    @Json(name = "points") val points: String,
    @Json(name = "contestantId") val contestantId: String,
    @Json(name = "jersey") val jersey: JerseyResponse?
)
