/*
 * Holds the refresh response: the leagues list and the continuePolling flag, both required and
 * non-null.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefreshMatchesResponse(
    @Json(name = "leagues")
    val leagues: List<RefreshLeagueMetadataResponse>,
    @Json(name = "continuePolling")
    val continuePolling: Boolean
)
