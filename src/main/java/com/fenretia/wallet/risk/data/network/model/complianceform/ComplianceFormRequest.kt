/*
 * Carries a required form name and a map from string keys to arbitrary values.
 */
package com.fenretia.wallet.risk.data.network.model.complianceform

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplianceFormRequest(
    @Json(name = "formName") val formName: String,
    @Json(name = "value") val value: Map<String, Any>
)
