/*
 * Holds a warning from the server as a ChatMessageType code and a text message, both non-null.
 */
package com.fenretia.wallet.moneytransfer.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.transfer.recipient.ChatMessageType

@JsonClass(generateAdapter = true)
data class WarningMessageResponse(
    @Json(name = "code") val code: ChatMessageType,
    @Json(name = "message") val message: String
)
