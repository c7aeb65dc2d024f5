/*
 * Holds one round of a league, with its number, name and matches, as Moshi reads it, and all three
 * fields are required.
 */
package com.fenretia.wallet.elsato.data.network.model.leagues

import com.fenretia.wallet.elsato.data.network.model.common.MatchInfoResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoundResponse(
    @Json(name = "number")
    val number: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "matches")
    val matches: List<MatchInfoResponse>
)
