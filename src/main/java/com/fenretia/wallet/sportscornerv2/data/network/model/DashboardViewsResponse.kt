/*
 * Holds one dashboard payload read from JSON: two required date strings, an optional merchant
 * offer and a required list of fixtures.
 */
package com.fenretia.wallet.sportscornerv2.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardViewsResponse(
    @Json(name = "dateToDisplay")
    val dateToDisplay: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "merchantOffer")
    val merchantOffer: MerchantOfferResponse?,
    @Json(name = "matches")
    val matches: List<FixtureResponse>
)
