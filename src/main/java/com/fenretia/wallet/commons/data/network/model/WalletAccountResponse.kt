/*
 * Holds a wallet account as parsed from JSON, with every field nullable and null by default except
 * isPrimary, which defaults to false; WalletAccountMapper fills the remaining gaps when building a
 * WalletAccount.
 */
package com.fenretia.wallet.commons.data.network.model

import com.fenretia.wallet.commons.api.model.Currency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WalletAccountResponse(
    @Json(name = "id")
    val id: String? = null,
    @Json(name = "currency")
    val currency: Currency? = null,
    @Json(name = "balance")
    val balance: BigDecimal? = null,
    @Json(name = "available")
    val available: BigDecimal? = null,
    @Json(name = "primary")
    val isPrimary: Boolean? = false,
    @Json(name = "status")
    val status: String? = null,
    @Json(name = "currencyCode")
    val currencyCode: String? = null
)
