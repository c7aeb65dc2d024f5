/*
 * Carries a questionnaire submission as JSON: the regulation type, the compliance step and the
 * list of field entries under "form", all of them required.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.compliance.ComplianceStep
import app.compliance.RegulationType

@JsonClass(generateAdapter = true)
data class SubmitQuestionnaireRequest(
    @Json(name = "regulation") val regulation: RegulationType,
    @Json(name = "step") val step: ComplianceStep,
    @Json(name = "form") val form: List<FieldRequest>
)
