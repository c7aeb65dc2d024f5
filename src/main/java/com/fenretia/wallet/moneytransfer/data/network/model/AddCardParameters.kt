/*
 * Card data for adding a card. Moshi uses the generated adapter, which maps JSON
 * "storeCardConsent" to isStoreCardConsent.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCardParameters(
    @Json(name = "number")
    val number: String,
    @Json(name = "expiryMonth")
    val expiryMonth: String,
    @Json(name = "expiryYear")
    val expiryYear: String,
    @Json(name = "type")
    val type: String,
    @Json(name = "storeCardConsent")
    val isStoreCardConsent: Boolean
)
