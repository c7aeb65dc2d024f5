/*
 * Holds a banner image as optional raster and vector strings read from JSON.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerImageResponse(
    @Json(name = "raster") val raster: String?,
    @Json(name = "vector") val vector: String?,
)
