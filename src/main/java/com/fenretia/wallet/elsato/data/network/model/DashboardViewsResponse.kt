/*
 * Describes one dashboard response: two required date strings kept as raw text, an optional offer
 * and a required list of matches, mapped by a dedicated Moshi adapter.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.dashboard.OfferResponse

@JsonClass(generateAdapter = true)
public data class DashboardViewsResponse(
    @Json(name = "dateToDisplay") val dateToDisplay: String,
    @Json(name = "date") val date: String,
    @Json(name = "offer") val offer: OfferResponse?,
    @Json(name = "matches") val matches: List<MatchResponse>
)
