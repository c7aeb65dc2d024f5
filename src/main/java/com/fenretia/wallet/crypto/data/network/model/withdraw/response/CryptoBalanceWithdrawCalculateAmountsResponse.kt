/*
 * Groups a withdrawal amount calculation: received amount, fee details and crypto and fiat
 * precision integers, all read by Moshi's generated adapter.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a plain class, so it has no value-based equals, hashCode or copy; every field is
 * required.
 */
@JsonClass(generateAdapter = true)
class CryptoBalanceWithdrawCalculateAmountsResponse(
    @Json(name = "receivedAmount")
    val receivedAmount: EvmeBexReceivedAmount,
    @Json(name = "feeDetails")
    val feeDetails: EvmeBexFeeDetails,
    @Json(name = "cryptoCurrencyPrecision")
    val cryptoCurrencyPrecision: Int,
    @Json(name = "fiatPrecision")
    val fiatPrecision: Int
)
