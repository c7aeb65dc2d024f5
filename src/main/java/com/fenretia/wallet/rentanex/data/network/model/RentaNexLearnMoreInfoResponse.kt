/*
 * Holds the description, highlight and url strings of a RentaNex learn-more JSON response, each
 * defaulting to null when its key is absent.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexLearnMoreInfoResponse(
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "highlight")
    val highlight: String? = null,
    @Json(name = "url")
    val url: String? = null
)
