/*
 * Describes one game entry through six non-nullable properties bound to same-named JSON keys: an
 * image, a title, a description, an enabled flag, a link and a navigation type.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.ImageResponse

@JsonClass(generateAdapter = true)
public data class GameItemResponse(
    @Json(name = "image")
    val image: ImageResponse,
    @Json(name = "title")
    val title: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "link")
    val link: String,
    @Json(name = "navigationType")
    val navigationType: String
)
