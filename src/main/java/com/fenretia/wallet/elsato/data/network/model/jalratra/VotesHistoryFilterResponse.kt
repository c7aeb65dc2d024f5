package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds one history filter option, made of an id, its text and a selected flag, and all three
 * fields must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class VotesHistoryFilterResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "isSelected")
    val isSelected: Boolean
)
