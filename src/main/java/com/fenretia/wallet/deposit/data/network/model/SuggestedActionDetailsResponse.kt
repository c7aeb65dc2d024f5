/*
 * Holds one suggested action's text and key, plus a payment option that may be absent and then
 * defaults to null.
 */
package com.fenretia.wallet.deposit.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedActionDetailsResponse(
    @Json(name = "text") val text: String,
    @Json(name = "paymentOption") val paymentOption: String? = null,
    @Json(name = "key") val key: String
)
