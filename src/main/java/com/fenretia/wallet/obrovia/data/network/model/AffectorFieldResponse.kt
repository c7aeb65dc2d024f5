/*
 * Holds a required list of variable names and a required source URL string from JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffectorFieldResponse(
    @Json(name = "variableNames") val variableNames: List<String>,
    @Json(name = "sourceUrl") val sourceUrl: String
)
