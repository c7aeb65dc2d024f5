/*
 * Bonus promotion configuration read from JSON: a profit cap and a grant, each a BigDecimal amount
 * paired with a currency id string.
 */
package com.fenretia.wallet.crypto.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoBonusPromoConfigResponse(
    @Json(name = "capAmount")
    val profitCapAmount: BigDecimal,
    @Json(name = "capCurrency")
    val profitCapCurrencyId: String,
    @Json(name = "grantAmount")
    val grantAmount: BigDecimal,
    @Json(name = "grantCurrency")
    val grantCurrencyId: String
)
