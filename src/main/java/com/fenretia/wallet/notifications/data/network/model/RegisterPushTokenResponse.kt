/*
 * Holds the reply to a push-token registration, and every field defaults to an empty string so
 * absent JSON keys still yield an instance.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPushTokenResponse(
    @Json(name = "deviceToken")
    val pushToken: String = "",
    @Json(name = "lastLogin")
    val lastLogin: String = "",
    @Json(name = "email")
    val email: String = ""
)
