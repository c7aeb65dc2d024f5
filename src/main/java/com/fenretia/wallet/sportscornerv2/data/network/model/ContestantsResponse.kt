/*
 * Both sides of a match, each a required ContestantResponse with the same shape.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantsResponse(
    @Json(name = "home") val home: ContestantResponse,
    @Json(name = "away") val away: ContestantResponse
)
