/*
 * Pairs a home and an away contestant, both required in the JSON.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantsResponse(
    @Json(name = "home") val home: ContestantResponse,
    @Json(name = "away") val away: ContestantResponse,
)
