/*
 * Single-field JSON model wrapping the additionalFeedback string, which must be present and
 * non-null.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateSurveyRequest(
    @Json(name = "additionalFeedback")
    val additionalFeedback: String,
)
