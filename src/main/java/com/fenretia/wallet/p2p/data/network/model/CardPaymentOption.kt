/*
 * Holds one card payment option read from JSON; every property has a default, so any key may be
 * missing from the payload.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardPaymentOption(
    @Json(name = "id") val id: String = "",
    @Json(name = "paymentInstrument") val paymentInstrument: CardPaymentInstrument = CardPaymentInstrument(),
    @Json(name = "requiredActions") val requiredActions: List<RequiredAction> = emptyList()
)
