/*
 * Holds the withdrawal balance data that Moshi reads from JSON: three required string fields and
 * an optional list of ineligible balances that is null when absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WithdrawInstrumentsResponse(
    @Json(name = "feeCurrency")
    val feeCurrency: String,

    @Json(name = "eligibleBalance")
    val eligibleBalance: String,

    @Json(name = "displayEligibleBalance")
    val displayEligibleBalance: String,

    @Json(name = "ineligibleBalances")
    val ineligibleBalances: List<BalanceResponse>? = null,
)
