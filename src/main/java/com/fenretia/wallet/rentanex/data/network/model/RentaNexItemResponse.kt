/*
 * Holds one item decoded from JSON, with every property nullable and defaulting to null, so any
 * key may be absent or null without the parse failing.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each property reads the JSON key of the same name through its Json annotation.
 */
@JsonClass(generateAdapter = true)
data class RentaNexItemResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "vectorImage") val vectorImage: String? = null,
    @Json(name = "tagText") val tagText: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "state") val state: String? = null,
    @Json(name = "clickPromoItemEvent") val clickPromoItemEvent: RentaNexClickPromoItemEventResponse? = null,
    @Json(name = "status") val status: String? = null,
    @Json(name = "action") val action: RentaNexItemActionResponse? = null
)
