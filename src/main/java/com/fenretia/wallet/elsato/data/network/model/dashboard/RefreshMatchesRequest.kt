/*
 * Serialized as an object whose liveMatches key holds a list of strings.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshMatchesRequest(
    @Json(name = "liveMatches") val liveMatches: List<String>
)
