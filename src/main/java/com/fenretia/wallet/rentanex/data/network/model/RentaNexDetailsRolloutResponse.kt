/*
 * Records the source and location of a rollout as optional JSON strings that default to null.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexDetailsRolloutResponse(
    @Json(name = "source") val source: String? = null,
    @Json(name = "location") val location: String? = null
)
