/*
 * Body passed to submitSurvey: a required type string and an integer score, under the same JSON
 * names.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SubmitSurveyRequest(
    @Json(name = "type")
    val type: String,
    @Json(name = "score")
    val score: Int
)
