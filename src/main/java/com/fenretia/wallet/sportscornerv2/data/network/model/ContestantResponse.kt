/*
 * One side of a match as received: a required contestant id and club name, plus a score and jersey
 * that may both be null.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.fenretia.wallet.elsato.data.network.model.common.JerseyResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestantResponse(
    @Json(name = "contestantId") val contestantId: String,
    @Json(name = "clubName") val clubName: String,
    @Json(name = "score") val score: Int?,
    @Json(name = "jersey") val jersey: JerseyResponse?
)
