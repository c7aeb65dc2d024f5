/*
 * Describes the team-matches JSON: three optional fixture ids, a required matchViewUrl, and the
 * list of matches read from the items key.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamMatchesResponse(
    @Json(name = "firstFixtureUuId") val firstFixtureUuId: String?,
    @Json(name = "lastFixtureUuId") val lastFixtureUuId: String?,
    @Json(name = "currentFixtureUuId") val currentFixtureUuId: String?,
    @Json(name = "matchViewUrl") val matchViewUrl: String,
    @Json(name = "items") val matches: List<TeamMatchItemResponse>
)
