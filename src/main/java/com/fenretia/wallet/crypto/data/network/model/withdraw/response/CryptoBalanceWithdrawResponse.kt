/*
 * Moshi model for one withdrawal currency entry with code, ticker, name, a BigDecimal balance and
 * a precision. When the maintenance key is absent, maintenance defaults to null. The adapter for
 * it is generated at build time.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawResponse(
    @Json(name = "code") val code: String,
    @Json(name = "ticker") val ticker: String,
    @Json(name = "name") val name: String,
    @Json(name = "balance") val balance: BigDecimal,
    @Json(name = "precision") val precision: Int,
    @Json(name = "maintenance") val maintenance: CryptoBalanceWithdrawCurrencyMaintenanceResponse? = null
)
