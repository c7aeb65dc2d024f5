/*
 * Holds a voting market's identifier, title and subtitle as read from JSON; every field may be
 * null or absent.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingMarketResponse(
    @Json(name = "market")
    val market: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?
)
