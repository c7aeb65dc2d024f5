/*
 * One preference entry with a key, its enabled state, a title and a description. All four are
 * non-null, so a payload must supply each.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceResponse(
    @Json(name = "key")
    val key: String,
    @Json(name = "enabled")
    val enabled: Boolean,
    @Json(name = "title")
    val title: TextInfoResponse,
    @Json(name = "description")
    val description: TextInfoResponse
)
