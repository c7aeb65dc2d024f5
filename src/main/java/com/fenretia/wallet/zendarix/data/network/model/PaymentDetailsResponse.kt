/*
 * Holds one payment detail entry: a required description and optional text.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentDetailsResponse(
    @Json(name = "description") val description: String,
    @Json(name = "text") val text: String?
)
