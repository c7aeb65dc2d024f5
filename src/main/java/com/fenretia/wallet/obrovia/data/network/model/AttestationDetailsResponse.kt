package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both attestationMode and nonce are non-null strings, so neither can hold null.
 * Both fields are non-null, so a reply that lacks either one fails to parse.
 */
@JsonClass(generateAdapter = true)
data class AttestationDetailsResponse(
    @Json(name = "attestationMode") val attestationMode: String,
    @Json(name = "nonce") val nonce: String
)
