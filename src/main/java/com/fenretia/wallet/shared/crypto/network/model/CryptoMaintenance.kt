/*
 * Holds two Long values and two Boolean flags, none of them nullable. The JSON key "active" fills
 * the isActive property.
 */
package com.fenretia.wallet.shared.crypto.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoMaintenance(
    @Json(name = "startDate") val startDate: Long,
    @Json(name = "endDate") val endDate: Long,
    @Json(name = "hasRates") val hasRates: Boolean,
    @Json(name = "active") val isActive: Boolean
)
