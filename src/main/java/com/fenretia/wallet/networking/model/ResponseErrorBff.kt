/*
 * Wraps one required Error object found under the JSON key "error".
 */
package com.fenretia.wallet.networking.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseErrorBff(
    @Json(name = "error") val error: Error
)
