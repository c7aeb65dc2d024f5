/*
 * Request body holding a client event id and an event id, both required non-null strings.
 */
package com.fenretia.wallet.activation.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitializeScaChallengeRequest(

    @Json(name = "clientEventId")
    val clientEventId: String,

    @Json(name = "eventId")
    val eventId: String
)
