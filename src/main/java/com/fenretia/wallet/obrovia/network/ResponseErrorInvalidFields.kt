/*
 * Holds an ErrorInvalidFields that is read from or written to the JSON key "error".
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ResponseErrorInvalidFields(
    @Json(name = "error") val error: ErrorInvalidFields
)
