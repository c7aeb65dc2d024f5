/*
 * Request body that carries one vote, identified by fixtureUuid; both fields are non-null Strings.
 */
package com.fenretia.wallet.elsato.data.network.model.dashboard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoteRequest(
  @Json(name = "fixtureUuid") val fixtureUuid: String,
  @Json(name = "vote") val vote: String
)
