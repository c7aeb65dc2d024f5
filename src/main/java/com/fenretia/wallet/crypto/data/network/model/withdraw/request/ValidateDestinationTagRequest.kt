/*
 * Holds the four required strings of a destination tag validation request, each sent under a JSON
 * key equal to its property name.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateDestinationTagRequest(
    @Json(name = "networkCode") val networkCode: String,
    @Json(name = "currencyCode") val currencyCode: String,
    @Json(name = "address") val address: String,
    @Json(name = "tag") val tag: String
)
