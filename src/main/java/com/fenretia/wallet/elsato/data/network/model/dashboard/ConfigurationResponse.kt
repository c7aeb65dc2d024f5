/*
 * Holds a state string that Moshi requires, plus an optional requiredAction object that may be
 * null or missing.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigurationResponse(
  @Json(name = "state") val state: String,
  @Json(name = "requiredAction") val requiredAction: RequiredActionResponse?
)
