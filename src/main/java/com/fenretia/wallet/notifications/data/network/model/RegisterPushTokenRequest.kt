/*
 * Request body carrying a push token, written under the JSON name deviceToken rather than
 * pushToken.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterPushTokenRequest(
    @Json(name = "deviceToken") val pushToken: String
)
