/*
 * Holds a filter entry's id, text and isSelected flag from JSON, and any of the three may be null.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionFilterResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "text") val text: String?,
    @Json(name = "isSelected") val isSelected: Boolean?
)
