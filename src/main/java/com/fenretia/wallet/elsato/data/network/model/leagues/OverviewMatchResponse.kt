/*
 * Holds the upcoming and past match lists of a league overview as Moshi reads them, and both lists
 * are required and non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.fenretia.wallet.elsato.data.network.model.common.MatchInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OverviewMatchResponse(
    @Json(name = "upcoming")
    val upcoming: List<MatchInfoResponse>,
    @Json(name = "past")
    val past: List<MatchInfoResponse>
)
