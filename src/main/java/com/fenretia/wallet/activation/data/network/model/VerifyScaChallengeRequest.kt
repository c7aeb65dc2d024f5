/*
 * Request body for verifying an SCA challenge. All seven fields are required non-null strings, and
 * each JSON key matches its property name.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyScaChallengeRequest(
    @Json(name = "type") val type: String,
    @Json(name = "otpCode") val otpCode: String,
    @Json(name = "clientEventId") val clientEventId: String,
    @Json(name = "eventId") val eventId: String,
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "clientId") val clientId: String,
)
