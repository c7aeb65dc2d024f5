/*
 * Models one key/value string pair from JSON, with an optional currency that is null when omitted.
 */
package com.fenretia.wallet.levels.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParameterResponse(
    @Json(name = "key")
    val key: String,
    @Json(name = "value")
    val value: String,
    @Json(name = "currency")
    val currency: String? = null
)
