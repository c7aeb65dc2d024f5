/*
 * Holds the id of a dismissed survey as a required BigDecimal, so the response fails to parse
 * without it.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class DismissSurveyResponse(
    @Json(name = "surveyId")
    val surveyId: BigDecimal
)
