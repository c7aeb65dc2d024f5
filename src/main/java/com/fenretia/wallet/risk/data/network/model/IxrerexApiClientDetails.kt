/*
 * Holds two non-null strings that are read from and written to JSON under the keys apiToken and
 * apiSecret.
 */
package com.fenretia.wallet.risk.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IxrerexApiClientDetails(
    @Json(name = "apiToken") val apiToken: String,
    @Json(name = "apiSecret") val apiSecret: String
)
