/*
 * Pairs a key string with a regexPattern string, and both must be present and non-null in JSON.
 */
package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VisibilityConditionResponse(
    @Json(name = "key") val key: String,
    @Json(name = "regexPattern") val regexPattern: String,
)
