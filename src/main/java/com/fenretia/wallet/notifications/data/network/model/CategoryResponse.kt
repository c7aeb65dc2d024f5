/*
 * One notification category as read from JSON: a string key, a title object, and the list of
 * preferences it groups.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponse(
    @Json(name = "key")
    val key: String,
    @Json(name = "title")
    val title: TextInfoResponse,
    @Json(name = "preferences")
    val preferences: List<PreferenceResponse>
)
