/*
 * Response model pairing a display amount with a currency, both required non-null strings.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyAmountResponse(
    @Json(name = "displayAmount")
    val displayAmount: String,
    @Json(name = "currency")
    val currency: String
)
