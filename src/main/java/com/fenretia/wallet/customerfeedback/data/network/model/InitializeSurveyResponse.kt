/*
 * Holds the result of starting a survey: whether the user is eligible, an optional survey id and
 * optional metrics (both null when absent), and a required date for the next survey.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar

@JsonClass(generateAdapter = true)
data class InitializeSurveyResponse(
    @Json(name = "eligible")
    val isEligible: Boolean,
    @Json(name = "surveyId")
    val surveyId: BigDecimal? = null,
    @Json(name = "customerSatisfactionMetrics")
    val customerSatisfactionMetrics: CustomerSatisfactionMetricsResponse? = null,
    @Json(name = "nextSurveyDate")
    val nextSurveyDate: Calendar
)
