/*
 * Card details read from JSON: pan, cvv, a nested expiry object and cardHolderName, all required;
 * Moshi handles it through PrepaidCardVirtualDetailsResponseJsonAdapter.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrepaidCardVirtualDetailsResponse(
    @Json(name = "pan") val pan: String,
    @Json(name = "cvv") val cvv: String,
    @Json(name = "expiry") val expiry: PrepaidCardExpiryResponse,
    @Json(name = "cardHolderName") val cardHolderName: String
)
