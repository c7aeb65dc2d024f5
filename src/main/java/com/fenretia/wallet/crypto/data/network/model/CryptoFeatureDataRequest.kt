/*
 * Moshi request body holding one required string field named properties.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoFeatureDataRequest (
    @Json(name = "properties")
    val properties: String
)
