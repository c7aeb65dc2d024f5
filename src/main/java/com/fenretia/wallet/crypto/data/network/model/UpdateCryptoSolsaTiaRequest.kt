/*
 * Holds two flags stored under the JSON keys active and blockBalance; each is false when its key
 * is omitted.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCryptoSolsaTiaRequest(
    @Json(name = "active") val isActive: Boolean = false,
    @Json(name = "blockBalance") val blockBalance: Boolean = false,
)
