/*
 * Moshi-mapped response that pairs a preformatted display amount with its currency, where both
 * fields are required and non-null.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentAmountInInstrumentCurrencyResponse(
    @Json(name = "displayAmount") val displayAmount: String,
    @Json(name = "currency") val currency: String
)
