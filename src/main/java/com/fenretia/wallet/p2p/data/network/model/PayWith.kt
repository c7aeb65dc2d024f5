/*
 * Carries an optional balance option and an optional card option, each null when absent from JSON.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayWith(
    @Json(name = "balancePaymentOption") val balancePaymentOption: BalancePaymentOption? = null,
    @Json(name = "cardPaymentOption") val cardPaymentOption: CardPaymentOption? = null
)
