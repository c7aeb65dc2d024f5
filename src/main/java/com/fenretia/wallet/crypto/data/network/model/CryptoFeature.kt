/*
 * Moshi model for a named crypto feature flag; a missing enabled field becomes false.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoFeature(
    @Json(name = "name") val name: String,
    @Json(name = "enabled") val enabled: Boolean = false
)
