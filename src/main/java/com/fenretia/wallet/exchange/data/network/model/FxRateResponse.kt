/*
 * Holds one JSON field, fxRate, which is read and written as a string.
 */
package com.fenretia.wallet.exchange.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FxRateResponse(
    @Json(name = "fxRate") val fxRate: String,
)
