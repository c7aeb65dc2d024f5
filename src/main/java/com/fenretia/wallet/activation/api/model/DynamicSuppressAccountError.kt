/*
 * Carries an error's code, message and localized details. All three are non-null and required when
 * read from JSON.
 */
package com.fenretia.wallet.activation.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicSuppressAccountError(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "localizedError") val localizedError: SuppressAccountErrorInfoResponse
)
