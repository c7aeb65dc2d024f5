/*
 * Holds optional lists of card and balance payment options. The card list is read from the plural
 * JSON key cardPaymentOptions.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstrumentsResponse(
    @Json(name = "cardPaymentOptions") val cardPaymentOption: List<CardPaymentOption>? = null,
    @Json(name = "balancePaymentOptions") val balancePaymentOptions: List<BalancePaymentOption>? = null
)
