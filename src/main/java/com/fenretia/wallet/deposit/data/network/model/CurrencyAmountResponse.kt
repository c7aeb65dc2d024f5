/*
 * Response pairing a required decimal amount with a required currency string; neither field has a
 * default.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CurrencyAmountResponse(
    @Json(name = "amount") val amount: BigDecimal,
    @Json(name = "currency") val currency: String
)
