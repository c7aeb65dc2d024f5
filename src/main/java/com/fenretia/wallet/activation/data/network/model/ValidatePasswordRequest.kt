/*
 * Request body carrying a single required password string.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePasswordRequest(
    @Json(name = "password") val password: String,
)
