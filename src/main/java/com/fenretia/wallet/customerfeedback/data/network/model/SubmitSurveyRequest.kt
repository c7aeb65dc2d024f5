/*
 * Moshi maps this two-field value to a JSON object whose keys type and score are both required.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitSurveyRequest(
    @Json(name = "type")
    val type: String,
    @Json(name = "score")
    val score: Int,
)
