/*
 * Request body for an attestation nonce, with email and device ID both required strings.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttestationNonceRequest(
    @Json(name = "email") val email: String,
    @Json(name = "deviceId") val deviceId: String
)
