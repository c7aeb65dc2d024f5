/*
 * Moshi JSON model of a session reply holding a session id and a secure code hash, both required
 * strings.
 */
package com.fenretia.wallet.risk.api.kyc.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycSessionResponse(
    @Json(name = "sessionId") val sessionId: String,
    @Json(name = "secureCodeHash") val secureCodeHash: String
)
