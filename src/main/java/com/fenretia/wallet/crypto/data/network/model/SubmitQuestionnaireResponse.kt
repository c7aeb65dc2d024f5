/*
 * Holds a questionnaire submission reply: a required status string and an optional repeatAfter
 * value.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitQuestionnaireResponse(
    @Json(name = "repeatAfter") val repeatAfter: RepeatAfter?,
    @Json(name = "status") val status: String
)
