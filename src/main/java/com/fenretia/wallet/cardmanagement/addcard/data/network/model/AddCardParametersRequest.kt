/*
 * Describes the add-card request body as six required fields, each written under its own JSON key
 * by Moshi, and none of them accepts null.
 */
package com.fenretia.wallet.cardmanagement.addcard.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCardParametersRequest(
    @Json(name = "type")
    val type: String,
    @Json(name = "number")
    val number: String,
    @Json(name = "expiryMonth")
    val expiryMonth: String,
    @Json(name = "expiryYear")
    val expiryYear: String,
    @Json(name = "storeCardConsent")
    val storeCardConsent: Boolean,
    @Json(name = "nickname")
    val nickname: String,
)
