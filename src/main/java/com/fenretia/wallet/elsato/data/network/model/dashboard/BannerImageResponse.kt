/*
 * Holds the two optional image strings, raster and vector, read from a JSON object under keys of
 * the same names.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class BannerImageResponse(
    @Json(name = "raster") val raster: String?,
    @Json(name = "vector") val vector: String?
)
