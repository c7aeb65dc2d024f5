/*
 * Models one crypto disclaimer: a RiskWarningType key, an optional title, required content and a
 * string-to-string links map, all read from JSON.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.model4.RiskWarningType

@JsonClass(generateAdapter = true)
data class CryptoDisclaimerResponse(
    @Json(name = "key")
    val key: RiskWarningType,
    @Json(name = "title")
    val title: String?,
    @Json(name = "content")
    val content: String,
    @Json(name = "links")
    val links: Map<String, String>,
)
