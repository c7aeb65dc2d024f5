/*
 * Holds one filter option from JSON; every field is nullable, so missing or null keys parse to
 * null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionFilterResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "isSelected") val isSelected: Boolean?,
)
