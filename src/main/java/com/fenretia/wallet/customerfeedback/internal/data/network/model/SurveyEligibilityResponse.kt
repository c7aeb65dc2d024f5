package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Calendar

/**
 * Internal representation of a piece of JSON content describing the response we
 * get from performing a Wallet customer survey request.
 */
@JsonClass(generateAdapter = true)
internal data class SurveyEligibilityResponse(
    @Json(name = "eligible") val isEligible: Boolean,
    @Json(name = "surveyId") val surveyId: BigDecimal? = null,
    @Json(name = "customerSatisfactionMetrics") val customerSatisfactionMetrics:
    CustomerSatisfactionMetricsResponse? = null,
    @Json(name = "nextSurveyDate") val nextSurveyDate: Calendar
)
