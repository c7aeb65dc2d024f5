package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

/**
 * @property amount the amount in decimal format
 * @property currency currency code of the amount
 */
@JsonClass(generateAdapter = true)
data class Amount(
    @Json(name = "currency")
    val currency: String,
    @Json(name = "amount")
    val amount: BigDecimal
)
