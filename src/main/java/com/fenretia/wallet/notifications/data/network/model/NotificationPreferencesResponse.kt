/*
 * Top-level preferences payload: a list of categories, each holding its own preference entries.
 */
package com.fenretia.wallet.notifications.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesResponse(
    @Json(name = "categories")
    val categories: List<CategoryResponse>
)
