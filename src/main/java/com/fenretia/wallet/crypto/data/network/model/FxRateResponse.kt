/*
 * Holds one decimal exchange rate read from the fxRate JSON key.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FxRateResponse(
    @Json(name = "fxRate") val fxRate: BigDecimal
)
