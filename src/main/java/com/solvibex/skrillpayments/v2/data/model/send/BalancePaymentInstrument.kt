/*
 * Describes one balance used as a payment instrument: its type, currency, available and display
 * balances, any ineligible balances, and whether it was last used. Every field has a default, so
 * Moshi fills in any key the JSON leaves out.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import com.fenretia.wallet.p2p.data.network.model.IneligibleBalance

@JsonClass(generateAdapter = true)
data class BalancePaymentInstrument(
    @Json(name = "type") val type: String = "",
    @Json(name = "currency") val currency: String = "",
    @Json(name = "availableBalance") val availableBalance: BigDecimal = BigDecimal.ZERO,
    @Json(name = "displayAvailableBalance") val displayAvailableBalance: BigDecimal = BigDecimal.ZERO,
    @Json(name = "ineligibleBalances") val ineligibleBalances: List<IneligibleBalance>? = null,
    @Json(name = "isLastUsed") val isLastUsed: Boolean = false
)
