/*
 * Models a promotion image JSON object with one optional source string, which is null when its key
 * is absent.
 */
package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionImageResponse(
    @Json(name = "rasterSource")
    val rasterSource: String? = null
)
