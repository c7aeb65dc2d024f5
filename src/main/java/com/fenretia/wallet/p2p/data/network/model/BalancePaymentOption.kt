/*
 * Pairs an option id with its balance payment instrument and required actions. Missing fields
 * default to an empty id, a default instrument and an empty list.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BalancePaymentOption(
    @Json(name = "id")
    val id: String = "",
    @Json(name = "paymentInstrument")
    val paymentInstrument: BalancePaymentInstrument = BalancePaymentInstrument(),
    @Json(name = "requiredActions")
    val requiredActions: List<RequiredAction> = emptyList(),
)
