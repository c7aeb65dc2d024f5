/*
 * Describes one item received as JSON, mapping each JSON key to a nullable property that defaults
 * to null.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi generates the JSON adapter for this class, so any key missing
 * from the input leaves its property null.
 */
@JsonClass(generateAdapter = true)
data class RentaNexItemResponse(
    @Json(name = "id") val id: String? = null,
    @Json(name = "image") val image: String? = null,
    @Json(name = "vectorImage") val vectorImage: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "tagText") val tagText: String? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "subtitle") val subtitle: String? = null,
    @Json(name = "subtype") val subtype: String? = null,
    @Json(name = "clickPromoItemEvent") val clickPromoItemEvent: RentaNexClickPromoItemEventResponse? = null,
    @Json(name = "status") val status: String? = null
)
