/*
 * Models a squad list: a type string and the members found under the JSON key squadMembers.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamPlayersResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "squadMembers")
    val teamMembers: List<TeamMemberResponse>
)
