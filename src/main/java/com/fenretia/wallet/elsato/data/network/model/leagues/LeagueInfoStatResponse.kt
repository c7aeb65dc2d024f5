/*
 * Groups a titled section of name and value statistics, read from a JSON object whose keys are
 * title and content.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeagueInfoStatResponse(
    @Json(name = "title") val title: String,
    @Json(name = "content") val content: List<LeagueInfoStatContentResponse>,
)
