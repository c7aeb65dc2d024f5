/*
 * Pairs the home and away contestant objects of a JSON payload; the adapter requires both keys and
 * rejects null for either.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.fenretia.wallet.elsato.data.network.model.common.ContestantResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantsResponse(
    @Json(name = "home") val home: ContestantResponse,
    @Json(name = "away") val away: ContestantResponse
)
