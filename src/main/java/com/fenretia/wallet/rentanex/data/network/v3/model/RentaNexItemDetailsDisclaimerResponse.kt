/*
 * Holds the three optional strings of an item-details disclaimer, each defaulting to null when its
 * JSON key is missing.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsDisclaimerResponse(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "highlight")
    val highlight: String? = null,
    @Json(name = "url")
    val url: String? = null
)
