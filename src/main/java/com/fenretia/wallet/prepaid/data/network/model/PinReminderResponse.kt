/*
 * Carries a PIN, a show flag and two attempt counts; every field has a default, so any of them may
 * be absent from the JSON.
 */
package com.fenretia.wallet.prepaid.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PinReminderResponse(
    @Json(name = "currentPin")
    val currentPin: String = "",
    @Json(name = "showPin")
    val showPin: Boolean = false,
    @Json(name = "currentAttempts")
    val currentAttempts: Int = 0,
    @Json(name = "maximumAllowedAttempts")
    val maximumAllowedAttempts: Int = 0
)
