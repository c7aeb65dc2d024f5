/*
 * Request body for confirming a payment, with paymentOptionType written under the JSON name
 * "paymentOption".
 */
package com.fenretia.wallet.zendarix.data.network.model

import app.payment.confirmation.BalanceKind
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmPaymentRequest(
    @Json(name = "sid") val sid: String,
    @Json(name = "paymentOption") val paymentOptionType: BalanceKind,
    @Json(name = "instrumentId") val instrumentId: Long
)
