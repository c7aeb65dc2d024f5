/*
 * Holds the code, message and retryable flag of a JSON error body; all three fields are required
 * and non-null.
 */
package com.fenretia.wallet.activation.data.network.model.suppressaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuppressAccountError(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "retryable")
    val retryable: Boolean
)
