/*
 * Holds the two event identifiers returned when a challenge is created; Moshi generates its
 * adapter from the Json names.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRenneNixChallengeResponse(
    @Json(name = "clientEventId")
    val clientEventId: String,
    @Json(name = "eventId")
    val eventId: String
)
