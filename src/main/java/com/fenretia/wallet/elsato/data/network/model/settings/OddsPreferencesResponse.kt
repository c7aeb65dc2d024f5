/*
 * Holds a required configuration object and a required terms and conditions string, both of which
 * must be present and non-null when decoded.
 */
package com.fenretia.wallet.elsato.data.network.model.settings

import com.fenretia.wallet.elsato.data.network.model.dashboard.ConfigurationResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OddsPreferencesResponse(
    @Json(name = "configuration")
    val configuration: ConfigurationResponse,
    @Json(name = "termsAndConditions")
    val termsAndConditions: String
)
