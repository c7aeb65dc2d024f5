/*
 * Holds a decoded overview payload: a required matches object and an optional match view URL, read
 * and written by GallaNixResponseJsonAdapter.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.leagues.OverviewMatchResponse

@JsonClass(generateAdapter = true)
public data class GallaNixResponse(
    @Json(name = "matches")
    public val matches: OverviewMatchResponse,
    @Json(name = "matchViewUrl")
    public val matchViewUrl: String?
)
