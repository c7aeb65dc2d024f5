/*
 * Holds a survey's score range, main question text and two rate labels, each under a JSON name
 * equal to its property; all five are required and non-null.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSatisfactionMetricsResponse(
    @Json(name = "lowestScore")
    val lowestScore: Int,
    @Json(name = "highestScore")
    val highestScore: Int,
    @Json(name = "mainQuestion")
    val mainQuestion: String,
    @Json(name = "positiveRate")
    val positiveRate: String,
    @Json(name = "negativeRate")
    val negativeRate: String
)
