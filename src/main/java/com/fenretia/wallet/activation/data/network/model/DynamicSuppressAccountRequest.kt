/*
 * Holds the required email and language strings, sent as JSON fields of the same names.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicSuppressAccountRequest(
    @Json(name = "email")
    val email: String,
    @Json(name = "language")
    val language: String
)
