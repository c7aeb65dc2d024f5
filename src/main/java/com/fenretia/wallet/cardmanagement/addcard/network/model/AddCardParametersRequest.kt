/*
 * Holds the five values sent when adding a card. Every field is required and non-null, and each is
 * written under a JSON key matching its property name.
 */
package com.fenretia.wallet.cardmanagement.addcard.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCardParametersRequest(
    @Json(name = "type") val type: String,
    @Json(name = "number") val number: String,
    @Json(name = "expiryMonth") val expiryMonth: String,
    @Json(name = "expiryYear") val expiryYear: String,
    @Json(name = "storeCardConsent") val storeCardConsent: Boolean
)
