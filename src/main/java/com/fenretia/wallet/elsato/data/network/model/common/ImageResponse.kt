/*
 * Holds a pair of raster image references, one per theme, both required in the JSON.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "rasterDarkTheme") val rasterDarkTheme: String,
    @Json(name = "rasterLightTheme") val rasterLightTheme: String,
)
