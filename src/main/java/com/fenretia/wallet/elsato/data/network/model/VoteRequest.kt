/*
 * Request body for casting a vote; the matchUuid property travels under the JSON key fixtureUuid.
 */
package com.fenretia.wallet.elsato.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class VoteRequest(
    @Json(name = "fixtureUuid")
    public val matchUuid: String,
    @Json(name = "vote")
    public val vote: String
)
