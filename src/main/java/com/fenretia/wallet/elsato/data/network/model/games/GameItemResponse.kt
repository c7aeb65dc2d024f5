/*
 * Describes one game entry: its image, title, description, enabled flag, link and navigation type.
 * No field is nullable, so its adapter rejects JSON that omits any of them or supplies null.
 */
package com.fenretia.wallet.elsato.data.network.model.games

import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GameItemResponse(
    @Json(name = "image") val image: ImageResponse,
    @Json(name = "title") val title: String,
    @Json(name = "description") val description: String,
    @Json(name = "enabled") val enabled: Boolean,
    @Json(name = "link") val link: String,
    @Json(name = "navigationType") val navigationType: String,
)
