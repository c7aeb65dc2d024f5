/*
 * Pairs the home and away contestants; both keys are required and are typed non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ContestantsResponse(
    @Json(name = "home") val home: ContestantResponse,
    @Json(name = "away") val away: ContestantResponse
)
