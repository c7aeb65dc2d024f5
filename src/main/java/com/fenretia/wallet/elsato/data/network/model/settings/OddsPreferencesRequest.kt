/*
 * Wraps one required string, state, which is written as a JSON object with a single key.
 */
package com.fenretia.wallet.elsato.data.network.model.settings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OddsPreferencesRequest(
    @Json(name = "state")
    val state: String
)
