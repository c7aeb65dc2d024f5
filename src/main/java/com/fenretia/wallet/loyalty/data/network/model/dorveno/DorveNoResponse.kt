/*
 * Models a response with three required text fields and a light and a dark IconUrlResponse icon.
 */
package com.fenretia.wallet.loyalty.data.network.model.dorveno

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because no property is nullable, decoding requires every key.
 */
@JsonClass(generateAdapter = true)
data class DorveNoResponse(
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "link") val link: String,
    @Json(name = "lightIconUrl") val lightIconUrl: IconUrlResponse,
    @Json(name = "darkIconUrl") val darkIconUrl: IconUrlResponse
)
