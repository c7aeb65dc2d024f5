/*
 * Models one item-details payload read from JSON, with every key optional: a key that is missing
 * or null leaves its property null, and disclaimer, knectInfo, analytics and action are nested
 * objects with their own response types.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property defaults to null, so even an empty JSON object yields an instance; each JSON key
 * is spelled exactly like its property, image included.
 */
@JsonClass(generateAdapter = true)
data class RentaNexItemDetailsResponse(
    @Json(name = "id")
    val id: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "tagText")
    val tagText: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "remarks")
    val remarks: String? = null,

    @Json(name = "disclaimer")
    val disclaimer: RentaNexItemDetailsDisclaimerResponse? = null,

    @Json(name = "state")
    val state: String? = null,

    @Json(name = "buttonText")
    val buttonText: String? = null,

    @Json(name = "knectInfo")
    val knectInfo: RentaNexItemDetailsKnectInfoResponse? = null,

    @Json(name = "analytics")
    val analytics: RentaNexDetailsAnalyticsResponse? = null,

    @Json(name = "action")
    val action: RentaNexItemDetailsActionResponse? = null
)
