package com.fenretia.wallet.obrovia.data.network.model

import com.squareup.moshi.JsonClass

/**
 * Both fields are non-null, so a reply that lacks either one fails to parse.
 */
@JsonClass(generateAdapter = true)
data class AttestationDetailsResponse(
    val attestationMode: String,
    val nonce: String
)
