/*
 * Holds three image references for an offer: a dark-theme raster, a light-theme raster and a
 * vector, each a required string.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferImageResponse(
    @Json(name = "rasterDarkTheme")
    val rasterDarkTheme: String,
    @Json(name = "rasterLightTheme")
    val rasterLightTheme: String,
    @Json(name = "vector")
    val vector: String
)
