/*
 * Holds one balance payment instrument read from JSON through Moshi. Every property has a default,
 * so a missing field falls back to an empty string, zero, a null list or false.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class BalancePaymentInstrument(
    @Json(name = "type")
    val type: String = "",
    @Json(name = "currency")
    val currency: String = "",
    @Json(name = "availableBalance")
    val availableBalance: BigDecimal = BigDecimal.ZERO,
    @Json(name = "displayAvailableBalance")
    val displayAvailableBalance: BigDecimal = BigDecimal.ZERO,
    @Json(name = "ineligibleBalances")
    val ineligibleBalances: List<IneligibleBalance>? = null,
    @Json(name = "isLastUsed")
    val isLastUsed: Boolean = false,
)
