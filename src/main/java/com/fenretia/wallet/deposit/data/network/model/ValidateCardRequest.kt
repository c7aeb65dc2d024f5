package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, and the adapter throws if either is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ValidateCardRequest(
    @Json(name = "bin") val bin: String,
    @Json(name = "gaming") val isGaming: Boolean
)
