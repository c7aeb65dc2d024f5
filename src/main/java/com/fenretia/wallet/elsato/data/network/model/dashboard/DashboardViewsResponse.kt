/*
 * Holds a dashboard payload read by Moshi: two date strings, a list of matches, and an offer that
 * is the only field allowed to be null or missing.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.fenretia.wallet.elsato.data.network.model.common.MatchDataResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DashboardViewsResponse(
    @Json(name = "dateToDisplay")
    val dateToDisplay: String,
    @Json(name = "date")
    val date: String,
    @Json(name = "offer")
    val offer: OfferResponse?,
    @Json(name = "matches")
    val matches: List<MatchDataResponse>,
)
