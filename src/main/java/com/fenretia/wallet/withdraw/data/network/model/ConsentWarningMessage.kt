package com.fenretia.wallet.withdraw.data.network.model

import consent.type.MessageType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Pairs a MessageType code with its message text; neither may be null.
 */
@JsonClass(generateAdapter = true)
data class ConsentWarningMessage(
    @Json(name = "code")
    val code: MessageType,
    @Json(name = "message")
    val message: String
)
