/*
 * Holds three required non-null strings that Moshi decodes from JSON keys of the same names.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MerchantImageResponse(
    @Json(name = "rasterDarkTheme")
    val rasterDarkTheme: String,
    @Json(name = "rasterLightTheme")
    val rasterLightTheme: String,
    @Json(name = "vector")
    val vector: String
)
