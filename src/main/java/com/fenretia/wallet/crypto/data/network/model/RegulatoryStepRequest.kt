/*
 * Request body naming a regulation, a compliance step and an action string. All three JSON keys
 * are required and must be non-null.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.compliance.ComplianceStep
import app.compliance.RegulationType

@JsonClass(generateAdapter = true)
data class RegulatoryStepRequest(
    @Json(name = "regulation")
    val regulation: RegulationType,
    @Json(name = "step")
    val step: ComplianceStep,

    @Json(name = "action")
    val action: String
)
