/*
 * Holds one exchange rate: JSON fromCurrency and toCurrency fill the base and quote currency ids,
 * and rate is kept as a BigDecimal.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class FxRateResponse(
    @field:Json(name = "fromCurrency")
    val baseCurrencyId: String,
    @field:Json(name = "toCurrency")
    val quoteCurrencyId: String,
    @field:Json(name = "rate")
    val rate: BigDecimal
)
