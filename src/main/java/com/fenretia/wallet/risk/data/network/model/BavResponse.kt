/*
 * Maps a JSON object onto six nullable string fields through a Moshi adapter generated at compile
 * time.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An absent or null key becomes null rather than failing the parse.
 */
@JsonClass(generateAdapter = true)
data class BavResponse(
    @Json(name = "apiToken") val apiToken: String?,
    @Json(name = "apiSecret") val apiSecret: String?,
    @Json(name = "callback") val callback: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "merchantScanReference") val merchantScanReference: String?,
    @Json(name = "bankVerificationSessionId") val bankVerificationSessionId: String?
)
