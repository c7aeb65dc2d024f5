/*
 * JSON error body in which code is required and message may be absent.
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Error(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String? = null
)
