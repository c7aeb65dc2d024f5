/*
 * Fee amount with its currency string; BigDecimal keeps the amount exact instead of rounding it
 * through floating point.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PrepaidCardReissueFee(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String,
)
