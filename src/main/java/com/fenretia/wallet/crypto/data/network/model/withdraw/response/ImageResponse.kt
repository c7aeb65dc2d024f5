/*
 * Holds a single required image source string read from the JSON key source.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageResponse(
    @Json(name = "source")
    val source: String
)
