/*
 * Holds the decoded response. Every field except learnMoreInfoExtended has a null default, so only
 * that key must be present and non-null in the JSON.
 */
package com.fenretia.wallet.rentanex.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexResponse(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "highlightItemIndex")
    val highlightItemIndex: Int? = null,

    @Json(name = "promoItems")
    val promoItems: List<RentaNexItemResponse>? = null,

    @Json(name = "learnMoreInfoExtended")
    val learnMoreInfoExtended: RentaNexLearnMoreInfoExtendedResponse,

    @Json(name = "analytics")
    val analytics: RentaNexAnalyticsResponse? = null,

    @Json(name = "progress")
    val progress: RentaNexProgressResponse? = null
)
