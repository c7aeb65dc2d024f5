/*
 * Holds three non-nullable request fields, network code, currency code and amount, each bound to a
 * fixed JSON key by Moshi annotations.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CryptoBalanceWithdrawCalculateAmountsRequest(
    @Json(name = "network")
    val networkCode: String,
    @Json(name = "currency")
    val currencyCode: String,
    @Json(name = "amount")
    val amount: BigDecimal
)
