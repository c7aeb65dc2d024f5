/*
 * Holds one consent warning from JSON: a MessageType code plus message text, both required.
 */
package com.fenretia.wallet.p2p.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import consent.type.MessageType

@JsonClass(generateAdapter = true)
data class ConsentWarningMessage(
    @Json(name = "code")
    val code: MessageType,
    @Json(name = "message")
    val message: String,
)
