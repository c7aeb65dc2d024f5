/*
 * Holds one pair of name and value strings, read from a JSON object whose keys are name and value.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueInfoStatContentResponse(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: String,
)
