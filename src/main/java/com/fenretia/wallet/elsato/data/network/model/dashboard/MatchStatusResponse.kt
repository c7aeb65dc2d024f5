/*
 * Parsed match status: timeStatus and bottom must be present, non-null strings, while top may be
 * absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatchStatusResponse(
    @Json(name = "timeStatus") val timeStatus: String,
    @Json(name = "top") val top: String?,
    @Json(name = "bottom") val bottom: String,
)
