/*
 * Holds a vote's value and outcome as read from JSON. Either one may be null or absent.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PredictionVoteHistoryResponse(
    @Json(name = "value") val value: String?,
    @Json(name = "outcome") val outcome: String?
)
