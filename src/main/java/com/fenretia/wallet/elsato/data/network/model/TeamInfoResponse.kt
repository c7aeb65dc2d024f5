/*
 * Describes one team as received from the network: name and country are required, while ranking,
 * jersey and ISO flag code may be absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse

@JsonClass(generateAdapter = true)
public data class TeamInfoResponse(
    @Json(name = "teamName")
    public val teamName: String,
    @Json(name = "countryName")
    public val countryName: String,
    @Json(name = "ranking")
    public val ranking: String?,
    @Json(name = "jersey")
    public val jersey: JerseyResponse?,
    @Json(name = "isoFlagCode")
    public val isoFlagCode: String?
)
