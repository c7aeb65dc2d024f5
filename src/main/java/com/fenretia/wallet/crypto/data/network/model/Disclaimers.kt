/*
 * Holds two optional texts, above and below, and each may be absent or null in the JSON.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Disclaimers(
    @Json(name = "above") val above: String?,
    @Json(name = "below") val below: String?
)
