/*
 * Holds a trading balance as amount, display amount and currency, each with a default that is used
 * when its JSON key is absent.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class TradeBalance(
    @Json(name = "amount")
    val amount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "displayAmount")
    val displayAmount: BigDecimal = BigDecimal.ZERO,
    @Json(name = "currency")
    val currency: String = "",
)
