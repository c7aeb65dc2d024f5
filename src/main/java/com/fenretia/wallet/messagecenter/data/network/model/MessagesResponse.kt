package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Defines the message list response.
 *
 * @param messages The list of [Message] objects, empty by default.
 *
 * @param numberOfRecords The number of returned notifications, 0 by default.
 */
@JsonClass(generateAdapter = true)
data class MessagesResponse(

    @Json(name = "numberOfRecords")
    val numberOfRecords: Int = 0,

    @Json(name = "notifications")
    val messages: List<Message> = emptyList()
)
