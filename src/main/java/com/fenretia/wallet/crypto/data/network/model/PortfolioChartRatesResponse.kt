/*
 * Carries chart points as arrays of numbers plus a total portfolio value, defaulting to an empty
 * list and zero.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PortfolioChartRatesResponse(
    @param:Json(name = "data")
    val chartRates: List<Array<Number>> = emptyList(),
    @param:Json(name = "portfolioValue")
    val portfolioValue: BigDecimal = BigDecimal.ZERO,

)
