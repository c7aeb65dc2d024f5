/*
 * Holds the single required nonce string read from the JSON field "nonce".
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttestationNonceResponse(
    @Json(name = "nonce")
    val nonce: String
)
