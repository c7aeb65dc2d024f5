/*
 * Holds a survey's score range and its main question as read from JSON. All three fields are
 * required and non-null, so parsing fails if any of them is absent or null.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSatisfactionMetricsResponse(
    @Json(name = "lowestScore")
    val lowestScore: Int,
    @Json(name = "highestScore")
    val highestScore: Int,
    @Json(name = "mainQuestion")
    val mainQuestion: String
)
