/*
 * Holds the boolean setup status read from the JSON key "setupComplete".
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoSetupResponse(
    @Json(name = "setupComplete")
    val setupComplete: Boolean
)
