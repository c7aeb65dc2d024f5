/*
 * Describes a withdrawal preview: the total spend, received amount, fee details and arrival time
 * as nested types, plus the address, network and both precisions. Only destinationTag may be
 * absent or null.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This is a plain class rather than a data class, so equality is by identity and there is no
 * copy().
 */
@JsonClass(generateAdapter = true)
class CryptoBalanceWithdrawPreviewResponse(
    @Json(name = "totalSpend")
    val totalSpend: EvmeBexTotalAmount,
    @Json(name = "receivedAmount")
    val receivedAmount: EvmeBexReceivedAmount,
    @Json(name = "feeDetails")
    val feeDetails: EvmeBexFeeDetails,
    @Json(name = "arrivalTime")
    val arrivalTime: ArrivalTime,
    @Json(name = "cryptoAddress")
    val cryptoAddress: String,
    @Json(name = "network")
    val network: String,
    @Json(name = "fiatPrecision")
    val fiatPrecision: Int,
    @Json(name = "cryptoCurrencyPrecision")
    val cryptoCurrencyPrecision: Int,
    @Json(name = "destinationTag")
    val destinationTag: String? = null,
    @Json(name = "noDestinationTagConsent")
    val noDestinationTagConsent: Boolean,
)
