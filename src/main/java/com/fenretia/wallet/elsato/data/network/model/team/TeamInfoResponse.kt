/*
 * Holds a team profile from JSON: team and country names are required; ranking, jersey and ISO
 * flag code may be absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamInfoResponse(
    @Json(name = "teamName")
    val teamName: String,

    @Json(name = "countryName")
    val countryName: String,

    @Json(name = "ranking")
    val ranking: String?,

    @Json(name = "jersey")
    val jersey: JerseyResponse?,

    @Json(name = "isoFlagCode")
    val isoFlagCode: String?,
)
