/*
 * Holds the reply that starts a survey. Eligibility and the next survey date are required, while
 * the survey id and satisfaction metrics may be absent and then default to null.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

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
