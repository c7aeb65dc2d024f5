/*
 * Holds redirect details: an optional link and method, plus a string-to-string parameters map that
 * defaults to empty.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectionResponse(
    @Json(name = "link") val link: LinkResponse? = null,
    @Json(name = "method") val method: String? = null,
    @Json(name = "parameters") val parameters: Map<String, String> = emptyMap()
)
