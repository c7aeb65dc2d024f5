/*
 * Pairs a Link with its Parameters, both non-null properties named link and parameters in JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Redirection(
    @Json(name = "link") val link: Link,
    @Json(name = "parameters") val parameters: Parameters
)
