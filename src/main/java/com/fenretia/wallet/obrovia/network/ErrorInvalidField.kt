/*
 * Pairs a field name with its error text; both are required in JSON.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorInvalidField(
    @Json(name = "field")
    val field: String,
    @Json(name = "error")
    val error: String
)
