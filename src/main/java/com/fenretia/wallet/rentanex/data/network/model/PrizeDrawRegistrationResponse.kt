package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * message defaults to null, so an empty object or a missing key still decodes.
 */
@JsonClass(generateAdapter = true)
data class PrizeDrawRegistrationResponse(
    @Json(name = "message") val message: String? = null
)
