/*
 * Single-field JSON model holding a non-nullable decimal surveyId under the key surveyId.
 */
package com.fenretia.wallet.customerfeedback.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UpdateSurveyResponse(
    @Json(name = "surveyId")
    val surveyId: BigDecimal,
)
