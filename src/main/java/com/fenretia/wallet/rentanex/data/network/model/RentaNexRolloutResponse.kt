/*
 * Holds two optional strings, both null when absent from the JSON.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexRolloutResponse(
    @Json(name = "source")
    val source: String? = null,

    @Json(name = "location")
    val location: String? = null
)
