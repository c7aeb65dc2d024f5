/*
 * Holds crypto withdrawal bounds: a maximum and a minimum amount, each with its currency string,
 * all four required and non-null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class WithdrawCryptoLimitsResponse(
    @Json(name = "maxAmount") val maxAmount: BigDecimal,
    @Json(name = "maxAmountCurrency") val maxAmountCurrency: String,
    @Json(name = "minAmount") val minAmount: BigDecimal,
    @Json(name = "minAmountCurrency") val minAmountCurrency: String
)
