/*
 * One text block with an optional highlight and url, both defaulting to null when omitted.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreInfoLayoutResponse(
    @Json(name = "text") val text: String,
    @Json(name = "highlight") val highlight: String? = null,
    @Json(name = "url") val url: String? = null,
)
