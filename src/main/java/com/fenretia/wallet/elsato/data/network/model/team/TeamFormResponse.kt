/*
 * Holds one team form entry from JSON: required title, outcome and value, each kept as a string.
 */
package com.fenretia.wallet.elsato.data.network.model.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TeamFormResponse(
    @Json(name = "title")
    val title: String,

    @Json(name = "outcome")
    val outcome: String,

    @Json(name = "value")
    val value: String,
)
