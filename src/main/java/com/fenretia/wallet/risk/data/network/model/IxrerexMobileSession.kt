/*
 * Pairs a merchant scan reference with a callback URL, both required strings read from same-named
 * JSON keys.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxrerexMobileSession(
    @Json(name = "merchantIdScanReference") val merchantIdScanReference: String,
    @Json(name = "callbackUrl") val callbackUrl: String
)
