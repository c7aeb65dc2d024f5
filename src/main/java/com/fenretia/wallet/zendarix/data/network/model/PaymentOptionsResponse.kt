/*
 * Groups payment instruments under an id and an instrument type read from JSON. All three
 * properties are required and non-null.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentOptionsResponse(
    @Json(name = "id") val id: String,
    @Json(name = "instrumentType") val instrumentType: String,
    @Json(name = "paymentInstruments") val paymentInstruments: List<PaymentInstrumentResponse>
)
