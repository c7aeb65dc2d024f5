package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defines the message origin request.
 *
 * @param origin The message origin.
 */
@JsonClass(generateAdapter = true)
data class MessageOriginRequest(
    @Json(name = "origin")
    val origin: String
)
