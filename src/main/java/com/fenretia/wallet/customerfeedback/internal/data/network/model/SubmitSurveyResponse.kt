package com.fenretia.wallet.customerfeedback.internal.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * Internal representation of a piece of JSON content describing the response
 * we get from performing a Survey submission when using the
 * Wallet SDK.
 */
/*
  Example:
  {
    "surveyId": 123456,
    "secondaryQuestion": "secondary question"
  }
 */
@JsonClass(generateAdapter = true)
internal data class SubmitSurveyResponse(
    @Json(name = "surveyId") val surveyId: BigDecimal,
    @Json(name = "secondaryQuestion") val secondaryQuestion: String
)
