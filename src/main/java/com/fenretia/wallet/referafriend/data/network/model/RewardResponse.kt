/*
 * Holds one reward: a required key string and an optional string-to-string map of details.
 */
package com.fenretia.wallet.referafriend.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardResponse(
    @Json(name = "key") val key: String,
    @Json(name = "details") val details: Map<String, String>?,
)
