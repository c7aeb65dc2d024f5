/*
 * Request body carrying a fixture identifier and the chosen vote, both required strings.
 */
package com.fenretia.wallet.elsato.data.network.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteRequest(
    @Json(name = "fixtureUuid") val fixtureUuid: String,
    @Json(name = "vote") val vote: String,
)
