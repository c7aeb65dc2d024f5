package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Internal implementation of a data model class object to represent update
 * survey responses.
 */
/*
  Response example:
  {
    "surveyId": 1555773322432
  }
 */
@JsonClass(generateAdapter = true)
internal data class UpdateSurveyResponse(
    @Json(name = "surveyId") val surveyId: BigDecimal
)
