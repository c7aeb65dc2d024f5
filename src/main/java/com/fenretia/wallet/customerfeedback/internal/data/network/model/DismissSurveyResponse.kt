/*
 * Carries the one required surveyId of a dismiss reply as a BigDecimal.
 */
package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
internal data class DismissSurveyResponse(
    @Json(name = "surveyId")
    val surveyId: BigDecimal
)
