/*
 * Pairs a string id with the card instrument it refers to; both default, so an empty object still
 * parses.
 */
package com.solvibex.skrillpayments.v2.data.model.send

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardPaymentOption(

    @Json(name = "id")
    val id: String = "",

    @Json(name = "paymentInstrument")
    val paymentInstrument: CardPaymentInstrument = CardPaymentInstrument()
)
