/*
 * Holds the decoded withdrawal preview. It carries required nested spend, received, rate and fee
 * objects, a network and two precisions, plus four trailing fields that take their defaults when
 * their keys are absent.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The Kotlin property hasNoDestinationTagConsent is read from the JSON key
 * noDestinationTagConsent.
 */
@JsonClass(generateAdapter = true)
data class EvmeBexPreviewResponseV2(
    @Json(name = "totalSpend")
    val totalSpend: EvmeBexTotalAmount,
    @Json(name = "receivedAmount")
    val receivedAmount: EvmeBexReceivedAmount,
    @Json(name = "rates")
    val rates: EvmeBexRates,
    @Json(name = "feeDetails")
    val feeDetails: EvmeBexFeeDetails,
    @Json(name = "network")
    val network: String,
    @Json(name = "fiatCurrencyPrecision")
    val fiatCurrencyPrecision: Int,
    @Json(name = "cryptoCurrencyPrecision")
    val cryptoCurrencyPrecision: Int,
    @Json(name = "arrivalTime")
    val arrivalTime: ArrivalTime? = null,
    @Json(name = "cryptoAddress")
    val cryptoAddress: String? = null,
    @Json(name = "destinationTag")
    val destinationTag: String? = null,
    @Json(name = "noDestinationTagConsent")
    val hasNoDestinationTagConsent: Boolean = false
)
