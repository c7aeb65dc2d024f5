/*
 * Request body holding one email, serialized by Moshi under the key email.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailVerificationRequest(
    @Json(name = "email") val email: String,
)
