/*
 * Describes a network by required code and name strings plus a nested ImageResponse under
 * iconUrls.
 */
package com.fenretia.wallet.crypto.data.network.model.withdraw.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponse(
    @Json(name = "code")
    val code: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "iconUrls")
    val iconUrls: ImageResponse
)
