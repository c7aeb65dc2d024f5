/*
 * Pairs a required integer amount with a required timeUnit string from same-named JSON keys.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryBoundResponse(
    @Json(name = "amount")
    val amount: Int,
    @Json(name = "timeUnit")
    val timeUnit: String,
)
