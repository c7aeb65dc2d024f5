/*
 * Wraps a fixture's match info, which must be present, together with its votes, which may be
 * absent or null.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.fenretia.wallet.elsato.data.network.model.common.VotesResponse

@JsonClass(generateAdapter = true)
data class FixtureResponse(
    @Json(name = "matchInfo")
    val matchInfo: FixtureInfoResponse,

    @Json(name = "votes")
    val votes: VotesResponse?,
)
