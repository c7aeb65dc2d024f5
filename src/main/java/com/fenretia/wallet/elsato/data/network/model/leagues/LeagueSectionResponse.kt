/*
 * Holds one section of the league overview: a title, body text, and whether the section is
 * expanded.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueSectionResponse(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "expanded") val expanded: Boolean
)
