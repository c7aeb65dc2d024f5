package com.fenretia.wallet.loyalty.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * link is non-null with no default, so its key is required.
 */
@JsonClass(generateAdapter = true)
data class PromotionActionResponse(
    @Json(name = "link")
    val link: String,
    @Json(name = "promotionType")
    val promotionType: String?
)
