/*
 * Describes a team member JSON object: name and country are required strings, and image is an
 * ImageResponse that may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamMemberResponse(
    @Json(name = "name") val name: String,
    @Json(name = "country") val country: String,
    @Json(name = "image") val image: ImageResponse?
)
