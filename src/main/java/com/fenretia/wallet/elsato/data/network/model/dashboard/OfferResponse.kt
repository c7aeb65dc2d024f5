/*
 * Holds one offer as decoded from JSON: six required fields and an optional banner image, with the
 * @Json names fixing the wire keys and Moshi code generation requested for the class.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.BannerImageResponse
import com.fenretia.wallet.elsato.data.network.model.common.ImageResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferResponse(
    @Json(name = "title") val title: String,
    @Json(name = "text") val text: String,
    @Json(name = "image") val image: ImageResponse,
    @Json(name = "link") val link: String,
    @Json(name = "buttonText") val buttonText: String,
    @Json(name = "navigationType") val navigationType: String,
    @Json(name = "bannerImage") val bannerImage: BannerImageResponse?
)
