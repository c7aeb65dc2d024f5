/*
 * Holds two required withdrawal bounds, maxAmount and minAmount, both typed as BigDecimal and read
 * from JSON keys of the same names.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawLimitsResponse(
    @Json(name = "maxAmount")
    val maxAmount: BigDecimal,
    @Json(name = "minAmount")
    val minAmount: BigDecimal,
)
