/*
 * Request body with a single enabled flag, written as an object holding one boolean member.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesRequest(
    @Json(name = "enabled")
    val enabled: Boolean
)
