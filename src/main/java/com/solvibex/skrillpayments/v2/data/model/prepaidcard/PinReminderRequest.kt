/*
 * Request body holding challengeInput, pan and provider; cardId is marked Transient and kept out
 * of the JSON.
 */
package com.solvibex.skrillpayments.v2.data.model.prepaidcard

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinReminderRequest(
        @Json(name="challengeInput") val challengeInput:String?,
        @Json(name="pan") val pan:String?,
        @Json(name="provider") val provider:String,
        @Transient var cardId:String?= null
)
