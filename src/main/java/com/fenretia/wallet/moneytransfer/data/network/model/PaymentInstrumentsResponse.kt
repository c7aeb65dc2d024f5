/*
 * Wraps the optional "debitAmounts" and "instruments" JSON arrays; either list defaults to null
 * when absent, and a Moshi adapter is generated for it.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentInstrumentsResponse(
    @Json(name = "debitAmounts")
    val debitAmountsList: List<DebitAmountsResponse>? = null,
    @Json(name = "instruments")
    val paymentInstrumentList: List<PaymentInstrument>? = null
)
