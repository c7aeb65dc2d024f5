/*
 * Holds one decoded response: a title, a description, a list of promo items, learn-more info and
 * analytics data, each of which may be absent.
 */
package com.fenretia.wallet.rentanex.data.network.v3.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RentaNexResponseV3(
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "promoItems") val promoItems: List<RentaNexItemResponse>? = null,
    @Json(name = "learnMoreInfo") val learnMoreInfo: RentaNexLearnMoreInfoResponse? = null,
    @Json(name = "analytics") val analytics: RentaNexAnalyticsResponse? = null
)
