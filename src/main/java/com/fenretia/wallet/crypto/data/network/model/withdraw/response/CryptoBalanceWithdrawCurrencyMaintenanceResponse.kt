/*
 * Carries three required JSON fields: startDate and endDate, kept as raw strings with no date
 * parsing, and an active flag.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawCurrencyMaintenanceResponse(
    @Json(name = "startDate")
    val startDate: String,
    @Json(name = "endDate")
    val endDate: String,
    @Json(name = "active")
    val active: Boolean,
)
