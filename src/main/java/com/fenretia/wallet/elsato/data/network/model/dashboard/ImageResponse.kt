/*
 * Image reference holding two required strings, one for the dark theme and one for the light
 * theme.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "rasterDarkTheme") val rasterDarkTheme: String,
    @Json(name = "rasterLightTheme") val rasterLightTheme: String
)
