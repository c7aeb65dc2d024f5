/*
 * Moshi-mapped validation result whose isValid flag defaults to false when the key is absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EvmeBexValidationResponse(
    @Json(name = "isValid") val isValid: Boolean = false,
)
