/*
 * Request body for answering an SCA login attempt. eventId, challengeAccepted and otpCode are
 * required, while tmxId may be null or absent.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyScaLoginAttemptRequest(
    @Json(name = "eventId") val eventId: String,
    @Json(name = "challengeAccepted") val challengeAccepted: Boolean,
    @Json(name = "otpCode") val otpCode: String,
    @Json(name = "tmxId") val tmxId: String?,
)
