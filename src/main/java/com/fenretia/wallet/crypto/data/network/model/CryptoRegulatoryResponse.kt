/*
 * Wraps the JSON object whose required "regulations" array holds CryptoRegulationResponse entries.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoRegulatoryResponse(
    @Json(name = "regulations") val regulations: List<CryptoRegulationResponse>
)
