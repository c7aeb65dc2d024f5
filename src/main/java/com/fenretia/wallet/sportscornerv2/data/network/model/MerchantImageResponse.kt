/*
 * Holds three required image strings, a dark-theme raster, a light-theme raster and a vector, read
 * from JSON keys of the same names.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
  generateAdapter = true
)
data class MerchantImageResponse(
  @Json(name = "rasterDarkTheme")
  val rasterDarkTheme: String,
  @Json(name = "rasterLightTheme")
  val rasterLightTheme: String,
  @Json(name = "vector")
  val vector: String
)
