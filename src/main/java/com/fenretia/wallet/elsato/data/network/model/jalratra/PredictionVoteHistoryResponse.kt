/*
 * Moshi model holding a vote value and outcome as nullable strings, so either key may be null or
 * absent.
 */
package com.fenretia.wallet.elsato.data.network.model.jalratra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionVoteHistoryResponse(
    @Json(name = "value") val value: String?,
    @Json(name = "outcome") val outcome: String?,
)
