/*
 * Pairs an option id with its balance payment instrument, both defaulted when absent from JSON.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalancePaymentOption(
    @Json(name = "id") val id: String = "",
    @Json(name = "paymentInstrument") val paymentInstrument: BalancePaymentInstrument = BalancePaymentInstrument()
)
