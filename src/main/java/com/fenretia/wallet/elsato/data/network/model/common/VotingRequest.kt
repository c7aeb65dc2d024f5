/*
 * Carries a vote for one market of a fixture; all three strings are required when decoding.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VotingRequest(
    @Json(name = "fixtureUuid")
    val fixtureUuid: String,
    @Json(name = "market")
    val market: String,
    @Json(name = "vote")
    val vote: String,
)
