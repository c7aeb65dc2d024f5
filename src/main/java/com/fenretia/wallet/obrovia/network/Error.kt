/*
 * Holds a server error's code and an optional message, read from JSON by Moshi.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String? = null
)
