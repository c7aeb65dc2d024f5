/*
 * Moshi model of a condition: a required key string and an optional string-to-string details map.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConditionResponse(
    @Json(name = "key") val key: String,
    @Json(name = "details") val details: Map<String, String>?
)
