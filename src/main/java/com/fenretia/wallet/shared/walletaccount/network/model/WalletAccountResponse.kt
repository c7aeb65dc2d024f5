/*
 * Describes one wallet account read from JSON: an identifier, currency, balance and available
 * amounts as BigDecimal, a primary flag, status and currency code. Every field is nullable and has
 * a default. Each default is null except isPrimary, which is false, so any key may be absent.
 */
package com.fenretia.wallet.shared.walletaccount.network.model

import com.fenretia.wallet.shared.currency.repository.model.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WalletAccountResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "currency") val currency: Currency? = null,
    @Json(name = "balance") val balance: BigDecimal? = null,
    @Json(name = "available") val available: BigDecimal? = null,
    @Json(name = "primary") val isPrimary: Boolean? = false,
    @Json(name = "status") val status: String? = null,
    @Json(name = "currencyCode") val currencyCode: String? = null,
)
