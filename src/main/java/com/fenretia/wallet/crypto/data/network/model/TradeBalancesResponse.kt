/*
 * Pairs a required trading balance with an optional list of ineligible balances, which defaults to
 * null when omitted.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TradeBalancesResponse(
    @Json(name = "tradingBalance")
    val tradingBalance: TradeBalance,
    @Json(name = "ineligibleBalances")
    val ineligibleBalances: List<Balance>? = null,
)
