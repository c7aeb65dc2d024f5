/*
 * Holds one reward policy rule: required key and status strings, plus optional lists of conditions
 * and an optional map of details.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RuleResponse(
    @Json(name = "key") val key: String,
    @Json(name = "status") val status: String,
    @Json(name = "conditions") val conditions: List<ConditionResponse>?,
    @Json(name = "details") val details: Map<String, String>?,
)
