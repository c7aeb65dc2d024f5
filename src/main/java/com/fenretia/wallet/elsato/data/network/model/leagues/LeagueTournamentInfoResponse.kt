/*
 * Describes one tournament season: the JSON key seasonName fills name, the first three fields must
 * be present and non-null, and progress and both dates may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueTournamentInfoResponse(
    @Json(name = "seasonName")
    val name: String,
    @Json(name = "isActive")
    val isActive: Boolean,
    @Json(name = "tournamentId")
    val tournamentId: String,
    @Json(name = "progress")
    val progress: Int?,
    @Json(name = "startDate")
    val startDate: String?,
    @Json(name = "endDate")
    val endDate: String?
)
