/*
 * Wraps a required DynamicSuppressAccountError under the JSON key "error".
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicSuppressAccountErrorResponse(
    @Json(name = "error") val error: DynamicSuppressAccountError
)
