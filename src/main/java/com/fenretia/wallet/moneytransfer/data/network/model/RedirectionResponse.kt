/*
 * Holds a link, a method string and a string-to-string parameter map; Moshi reads and writes it
 * through RedirectionResponseJsonAdapter.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RedirectionResponse(
    @Json(name = "link")
    val link: LinkResponse,
    @Json(name = "method")
    val method: String,
    @Json(name = "parameters")
    val parameters: Map<String, String>
)
