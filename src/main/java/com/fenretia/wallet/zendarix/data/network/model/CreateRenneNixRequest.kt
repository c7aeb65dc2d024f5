/*
 * Request body with two required string keys and two optional ones, clientEventId and eventId,
 * that default to null when left out.
 */
package com.fenretia.wallet.zendarix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateRenneNixRequest(
    @Json(name = "sid")
    val sid: String,
    @Json(name = "balance")
    val balanceId: String,
    @Json(name = "clientEventId")
    val clientEventId: String? = null,
    @Json(name = "eventId")
    val eventId: String? = null
)
