/*
 * Wraps the list of per-field errors found under the JSON key fieldErrors.
 */
package com.fenretia.wallet.obrovia.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorInvalidFields(
    @Json(name = "fieldErrors")
    val invalidFields: List<ErrorInvalidField>
)
