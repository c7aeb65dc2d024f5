/*
 * One message summary read from JSON. creationTime has no default and must be present, and absent
 * strings become empty. The nullable iconUrl, darkIconUrl and category also default to empty but
 * stay null when the JSON sends null.
 */
package com.fenretia.wallet.messagecenter.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Calendar

@JsonClass(generateAdapter =  true)
data class Message (
    @Json(name = "id") val id: String = "",
    @Json(name = "title") val title: String = "",
    @Json(name = "shortText") val shortText: String = "",
    @Json(name = "iconUrl") val iconUrl: String? = "",
    @Json(name = "darkIconUrl") val darkIconUrl: String? = "",
    @Json(name = "type") val type: String = "",
    @Json(name = "category") val category: String? = "",
    @Json(name = "status") val status: String = "",
    @Json(name = "creationTime") val creationTime: Calendar,
)
