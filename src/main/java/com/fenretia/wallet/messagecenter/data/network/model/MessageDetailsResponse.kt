/*
 * Full details of one message read from JSON: the summary fields plus expiry time, body text,
 * actions and optional multimedia.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Calendar

/**
 * creationTime and expirationTime have no defaults, so both must be present. An absent actions
 * list decodes as empty and absent multimedia as null, while absent nullable strings become empty
 * rather than null.
 */
@JsonClass(generateAdapter =  true)
data class MessageDetailsResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "shortText") val shortText: String = "",
    @Json(name = "iconUrl") val iconUrl: String? = "",
    @Json(name = "darkIconUrl") val darkIconUrl: String? = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "category") val category: String? = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "creationTime") val creationTime: Calendar,
    @Json(name = "expirationTime") val expirationTime: Calendar,
    @Json(name = "text") val text: String = "",
    @Json(name = "actions") val actions: List<ActionResponse> = emptyList(),
    @Json(name = "multimedia") val multimedia: MultimediaResponse? = null,
)
