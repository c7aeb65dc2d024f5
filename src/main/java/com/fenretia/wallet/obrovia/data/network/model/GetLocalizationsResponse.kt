/*
 * Holds a language and a string-to-string localizations map, both required in JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLocalizationsResponse(
  @Json(name = "language") val language: String,
  @Json(name = "localizations") val localizations: Map<String, String>
)
