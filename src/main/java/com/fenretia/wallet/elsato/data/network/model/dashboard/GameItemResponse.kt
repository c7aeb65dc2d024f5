/*
 * Dashboard game tile model with six required, non-null fields, each read from the JSON key of the
 * same name.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter set, Moshi serializes this class through GameItemResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class GameItemResponse(
    @Json(name = "image") val image: ImageResponse,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "link") val link: String,
    @Json(name = "navigationType") val navigationType: String
)
